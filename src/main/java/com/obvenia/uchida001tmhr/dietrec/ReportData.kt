package com.obvenia.uchida001tmhr.dietrec

private const val REPORT_FILE = "HealthLogReport.csv"
// ↓失敗時のリターン値
private const val FAIL_IN_MAKE_DIRECTORY_1 = -1
/**
 * Every failure code is negative and distinct, and success is zero.
 */
private const val FAIL_IN_MAKE_DIRECTORY_2 = -2
private const val FAIL_IN_FILE_OPEN = -3
private const val FAIL_IN_FILE_WRITE = -4
// ↓成功時のリターン値
private const val SUCCESS = 0
