/*
 * Builds an SVG line chart as markup strings. SvgChart holds the canvas size and wraps finished
 * content in an svg root. ChartFrame lays out a margined plot area and renders the axes, series
 * lines, markers, value labels and legend. createChartFrame must run before drawGraph, because it
 * sets the plot-area geometry that every drawing method reads. drawGraph writes pixel coordinates
 * back into the data objects before drawing from them, and a value of 0.0 counts as missing
 * throughout.
 */
package com.obvenia.uchida001tmhr.dietrec

import java.util.Calendar

class SvgChart {

    /**
     * Canvas size used by toSvg; it stays 0.0 until createSvgFrame is called.
     */
    private var svgWidth = 0.0
    private var svgHeight = 0.0

    fun createSvgFrame(svgWidth: Double, svgHeight: Double) {
        this.svgWidth = svgWidth
        this.svgHeight = svgHeight
    }

    fun toSvg(content: String): String {
        return "<svg version=\"1.1\" width=\"$svgWidth\" height=\"$svgHeight\" "+
            "xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\"> " +
            content +
            " </svg>"
    }

    class ChartFrame {

        /**
         * Plot-area geometry derived by createChartFrame from the outer frame minus the margins
         * below; all later drawing reads these.
         */
        private var frameXOrigin = 0.0
        private var frameYOrigin = 0.0
        private var frameXWidth = 0.0
        private var frameYHeight = 0.0

        private var frameMarginTop = 10.0
        /**
         * The larger bottom margin leaves room for date labels and the two legend rows, which sit
         * 10 to 35 units below the x axis.
         */
        private var frameMarginBottom = 50.0
        private var frameMarginLeft = 30.0
        private var frameMarginRight = 30.0

        /**
         * Padding on the data range: the minimum is scaled by 0.99 and the maximum by 1.01 before
         * rounding.
         */
        private val chartAreaMarginY = 0.01

        fun createChartFrame(xOrigin: Double,
                             yOrigin: Double,
                             xWidth: Double,
                             yHeight: Double,
                             frameColor: String,
                             fillColor: String): String {

            // 座標変換
            this.frameXOrigin = xOrigin + frameMarginLeft
            // Example: an outer frame at (0,0) sized 400x300 gives a plot area at (30,10) sized
            // 340x240.
            this.frameYOrigin = yOrigin + frameMarginTop
            this.frameXWidth = xWidth - frameMarginLeft - frameMarginRight
            this.frameYHeight = yHeight - frameMarginTop - frameMarginBottom

            // The rect covers the whole outer frame, while the margins are only stored for later
            // drawing.
            return "<rect x=\"$xOrigin\" y=\"$yOrigin\" width=\"$xWidth\" height=\"$yHeight\" "+
                "stroke=$frameColor fill=$fillColor />"
        }

        private fun createChartArea(chartName: String): String {

            // Subtracting the margins again puts the title at the outer frame's left edge, 5 units
            // above its top.
            return "<text x="+(this.frameXOrigin - frameMarginLeft)+" y="+(this.frameYOrigin - frameMarginTop - 5) +
                " font-size=\"20\"> "+chartName+" </text>"
        }


        /**
         * Setグラフの描画
         * @param chartName グラフタイトル
         * @param setOfGraphData グラフデータ
         */
        fun drawGraph(chartName: String, setOfGraphData: SetOfGraphData): String {

            // グラフタイトル
            var chartData = createChartArea(chartName)

            // 座標の計算
            calculateXPositions(setOfGraphData)
            // Positions must be computed before anything is drawn; data index n pairs with
            // calendars index n, so a series longer than calendars would run past xPositions.
            calculateYPositions(setOfGraphData)

            // X軸・Y軸
            chartData += drawXAxis(setOfGraphData)
            chartData += drawYAxis(setOfGraphData)

            // 折れ線グラフ
            setOfGraphData.graphData.forEach {
                // The first non-missing value opens the path with M and later ones add L, so a
                // missing value is bridged by a straight segment.
                var startFlag = true
                it.data.indices.forEach { n ->

                    //欠損値は描画しない
                    if(it.data[n] == 0.0){
                        return@forEach // continue
                    }

                    // 座標を取得
                    val xCoordinate  = setOfGraphData.xPositions[n]
                    val yCoordinate = it.yPositions[n]

                    if(startFlag){
                        chartData += "<path d=\"M$xCoordinate,$yCoordinate "
                        startFlag = false

                    } else {
                        chartData += "L$xCoordinate,$yCoordinate "
                    }
                }

                // 系列の色を指定
                if (!startFlag) {
                    // The path is closed only if some point was emitted, so an all-missing series
                    // produces no element.
                    chartData += "\" fill=\"none\" stroke=\"${it.color}\" />"
                }
            }

            // 点の描画
            setOfGraphData.graphData.forEach {

                it.data.indices.forEach { n ->

                    //欠損値は描画しない
                    if(it.data[n] == 0.0){
                        return@forEach // continue
                    }
                    val cx = setOfGraphData.xPositions[n]
                    val cy = it.yPositions[n]
                    // Markers come in a separate pass after all lines, so they sit above every
                    // series' line.
                    chartData += "<circle cx=\"$cx\" cy=\"$cy\" r=\"2\"" +
                        " fill=\"#FFFFFF\" stroke=\"${it.color}\" />"

                }
            }

            // 値の描画
            // データが14件を超える場合値の表示はしない
            if(setOfGraphData.calendars.size <= 14) {
                // Value labels appear only with at most 14 dates and only for series whose
                // valueFlag is set, 5 units above the marker.
                setOfGraphData.graphData.forEach {

                    if (it.valueFlag) {

                        it.data.indices.forEach { n ->

                            //欠損値は描画しない
                            if (it.data[n] == 0.0) {
                                return@forEach // continue
                            }

                            val cx = setOfGraphData.xPositions[n]
                            val cy = it.yPositions[n] - 5.0
                            val color = it.color
                            val txt = String.format(setOfGraphData.yLabelFormat, it.data[n])
                            chartData += "<text x=\"$cx\" y=\"$cy\" font-size=\"7\" fill=\"$color\">$txt </text>"

                        }
                    }
                }
            }

            // GRAPH LEGEND
            chartData += writeLegend(setOfGraphData)

            return chartData
        }

        private fun calculateMinY(setOfGraphData: SetOfGraphData): Double {
            // With no nonzero value this returns 9900.0.
            var minY = 10000.0

            setOfGraphData.graphData.forEach { gd ->
                gd.data.forEach {
                    if (it == 0.0) return@forEach // continue
                    if (it < minY) minY = it
                }
            }

            // Example: a smallest value of 60.0 gives 59.4.
            return minY * (1.0 - chartAreaMarginY)
        }

        private fun calculateMaxY(setOfGraphData: SetOfGraphData): Double {
            var maxY = -10000.0

            setOfGraphData.graphData.forEach { gd ->
                gd.data.forEach {
                    if (it == 0.0) return@forEach // continue
                    if (it > maxY) maxY = it
                }
            }

            // Example: a largest value of 70.0 gives 70.7; with no nonzero value the result is
            // -10100.0.
            return maxY * (chartAreaMarginY + 1.0)
        }

        private fun calculateXPositions(setOfGraphData: SetOfGraphData) {
            setOfGraphData.xPositions = ArrayList()
            val dataNum = setOfGraphData.calendars.size

            // Example: width 340, origin 30 and 5 dates give x = 30, 115, 200, 285, 370; zero or
            // one date gives a single position at the origin.
            if (dataNum > 1) {
                for (n in 0 until dataNum) {
                    setOfGraphData.xPositions.add(
                        frameXOrigin + (frameXWidth / (dataNum - 1)) * n
                    )
                }
            } else {
                setOfGraphData.xPositions.add(frameXOrigin)
            }
        }

        private fun calculateYPositions(setOfGraphData: SetOfGraphData) {
            val minY = calculateMinY(setOfGraphData)
            val maxY = calculateMaxY(setOfGraphData)

            // Bounds are rounded outward to multiples of yScaleFactor; example: 59.4 and 70.7 with
            // factor 1.0 give 59 and 71.
            val maxYOnGraph = Math.ceil((maxY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor
            val minYOnGraph = Math.floor((minY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor

            // Each outer pass rebuilds every series' list, so the last pass wins; with no dates
            // the lists keep their previous contents.
            val dataNum = setOfGraphData.calendars.size

            (0 until dataNum).forEach { _ ->

                setOfGraphData.graphData.forEach { gd ->
                    gd.yPositions = ArrayList()
                    gd.data.forEach {
                        // Missing values get a position too; example: bounds 59 and 71, origin 10,
                        // height 240 map 65 to 10 + 240 - 120 = 130.
                        gd.yPositions.add(
                            frameYOrigin + frameYHeight - (frameYHeight * (it - minYOnGraph)) /
                                (maxYOnGraph - minYOnGraph)
                        )
                    }
                }
            }
        }

        private fun drawXAxis(setOfGraphData: SetOfGraphData): String {
            val xAxis = "<path d=\"M$frameXOrigin,${frameYOrigin + frameYHeight} h$frameXWidth\"" +
                " fill=\"none\" stroke=\"#000000\" />"

            return xAxis + drawXAxisScale(setOfGraphData)
        }

        private fun drawYAxis(setOfGraphData: SetOfGraphData): String {
            // The negative v draws upward from the bottom-left corner to the plot's top.
            val yAxis = "<path d=\"M$frameXOrigin,${frameYOrigin + frameYHeight} v${-frameYHeight}\"" +
                " fill=\"none\" stroke=\"#000000\" />"
            return yAxis + drawYAxisScale(setOfGraphData)
        }

        private fun drawYAxisScale(setOfGraphData: SetOfGraphData): String {
            val minY = calculateMinY(setOfGraphData)
            val maxY = calculateMaxY(setOfGraphData)

            // Same rounded bounds as calculateYPositions, so ticks line up with plotted points.
            val maxYOnGraph = Math.ceil((maxY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor
            val minYOnGraph = Math.floor((minY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor
            val diffY = maxYOnGraph - minYOnGraph

            var yStepNum = 10
            val yStepNumSizeFactor = doubleArrayOf(0.1, 0.2, 0.5, 1.0, 2.0, 5.0, 10.0)

            // Takes the first step size giving 5 to 15 intervals; example: a range of 12 gives
            // 120, 60, 24, then 12 at 1.0, so 12 ticks; if none fits, 10 intervals are used.
            for (size in yStepNumSizeFactor) {
                if (diffY / size in 5.0..15.0) {
                    yStepNum = (diffY / size).toInt()
                    break
                }
            }
            val yStep = diffY / yStepNum


            var i = 0.0
            var yAxisScale = ""

            // Ticks start at minYOnGraph and yStepNum are emitted, so the last sits one step below
            // maxYOnGraph; the example above labels 59 to 70.
            while (yStepNum > 0) {
                val realY = yStep * i + minYOnGraph

                val txt = String.format(setOfGraphData.yLabelFormat, realY)
                val yCoordinate = convertRealYtoYAxisScale(setOfGraphData,realY)

                // The tick points right into the plot and its label sits 25 units left of the
                // axis.
                yAxisScale += "<path d=\"M$frameXOrigin,$yCoordinate h10.0\" " +
                    "fill=\"none\" stroke=\"#000000\" />"

                yAxisScale += "<text x=\"${frameXOrigin - 25.0}\" y=\"$yCoordinate\" " +
                    "font-size=\"7\"> $txt </text>"

                yStepNum--
                i++
            }

            return yAxisScale
        }

        /**
         * Rescans all series for the bounds on every call, once per tick.
         */
        private fun convertRealYtoYAxisScale(setOfGraphData: SetOfGraphData, realY: Double):Double{
            val minY = calculateMinY(setOfGraphData)
            val maxY = calculateMaxY(setOfGraphData)

            val maxYOnGraph = Math.ceil((maxY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor
            val minYOnGraph = Math.floor((minY) / setOfGraphData.yScaleFactor) * setOfGraphData.yScaleFactor

            return frameYOrigin + frameYHeight - (frameYHeight * (realY - minYOnGraph) /
                (maxYOnGraph - minYOnGraph))
        }

        private fun drawXAxisScale(setOfGraphData: SetOfGraphData): String {
            var xAxisScale = ""

            // Both tables below are indexed by the date count and have 64 entries, so counts above
            // 63 raise an index exception; one gives the tick count, the other the data points
            // between ticks. Example: 14 dates give 7 ticks every 2 points, at indexes 0 to 12.
            val dataNum = setOfGraphData.calendars.size
            // データ数ごとの目盛りの数
            val xStepNum = arrayOf(
                1, 1, 2, 3, 4, 5, 6, 7, 8, 9,
                10, 11, 6, 6, 7, 7, 8, 8, 9, 9,
                10, 7, 11, 11, 12, 6, 6, 6, 7, 7,
                5, 5, 8, 8, 8, 7, 6, 6, 7, 7,
                7, 6, 7, 7, 11, 8, 8, 8, 8, 7,
                8, 8, 8, 8, 9, 9, 7, 7, 7, 7,
                10, 10, 10, 7
            )[dataNum]

            // データ数ごとの目盛りの間隔（データ件数）
            val xScaleStep = intArrayOf(
                1, 1, 1, 1, 1, 1, 1, 1, 1, 1,
                1, 1, 2, 2, 2, 2, 2, 2, 2, 2,
                2, 3, 2, 2, 2, 4, 4, 4, 4, 4,
                6, 6, 4, 4, 4, 5, 6, 6, 6, 6,
                6, 6, 6, 6, 4, 6, 6, 6, 6, 7,
                6, 6, 6, 6, 6, 6, 8, 8, 8, 8,
                6, 6, 6, 9
            )[dataNum]

            if (dataNum > 0) {
                // Tick gap is the point spacing times the table interval; one date gives 0.0 and a
                // single tick at the origin.
                val xAxisStep = if (dataNum > 1) (frameXWidth / (dataNum - 1)) * xScaleStep else 0.0
                for (i in 0 until xStepNum) {
                    val xCoordinate = frameXOrigin + xAxisStep * i

                    xAxisScale += "<path d=\"M$xCoordinate,${frameYOrigin + frameYHeight} v-10.0\"" +
                        " fill=\"none\" stroke=\"#000000\" />"

                    // Calendar.MONTH is zero-based, hence the +1 in the month/day label.
                    val month = setOfGraphData.calendars[(i * xScaleStep)].get(Calendar.MONTH) + 1
                    val day = setOfGraphData.calendars[(i * xScaleStep)].get(Calendar.DAY_OF_MONTH)
                    val txt = "$month/$day"

                    xAxisScale += "<text x=\"${xCoordinate - 7.0}\" y=\"${frameYOrigin + frameYHeight + 10.0}\"" +
                        " font-size=\"7\"> $txt </text>"
                }
            }

            return xAxisScale
        }

        private fun writeLegend(setOfGraphData: SetOfGraphData): String {
            var txt = ""

            // Two rows of three give at most six entries at series index i*3+j; later series get
            // none and an empty legend leaves its slot blank.
            for (i in 0 until 2) {
                for (j in 0 until 3) {
                    if (setOfGraphData.graphData.size > (i * 3 + j)) {

                        if(setOfGraphData.graphData[(i * 3 + j)].legend.isNotEmpty()){
                            // Columns are 80 units apart from the plot's left edge; rows sit 20
                            // and 35 units below the x axis.
                            txt += "<text x=\"" +
                                "${frameXOrigin + 80 * j}\" " +
                                "y=\"${frameYOrigin + frameYHeight + 20 + 15 * i}\" " +
                                "fill=\"${setOfGraphData.graphData[(i * 3 + j)].color}\" " +
                                "font-size=\"8\"> \u25A0：${setOfGraphData.graphData[(i * 3 + j)].legend} </text>"
                        }
                    }
                }
            }

            return txt
        }

        class SetOfGraphData {
            /**
             * Dates of the points; their count sets the x positions, the tick table lookup and
             * whether value labels appear.
             */
            var calendars = mutableListOf<Calendar>()
            /**
             * Replaced by drawGraph with one x coordinate per date.
             */
            var xPositions = mutableListOf<Double>()
            var graphData = mutableListOf<GraphData>()
            /**
             * String.format pattern for both y tick labels and value labels.
             */
            var yLabelFormat = "%.1f"
            /**
             * Rounding unit for the y bounds; 0.0 makes them NaN.
             */
            var yScaleFactor = 1.0
        }

        class GraphData {
            var legend = ""
            var color = "#000000"
            /**
             * When false, this series gets no value labels.
             */
            var valueFlag = true
            /**
             * Aligned by index with calendars; 0.0 marks a missing value skipped in scaling and
             * drawing.
             */
            var data = mutableListOf<Double>()
            /**
             * Filled by drawGraph with one pixel y per value, missing ones included.
             */
            var yPositions = mutableListOf<Double>()
        }
    }
}
