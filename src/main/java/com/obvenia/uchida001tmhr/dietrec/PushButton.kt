/*
 * A button that shrinks to 90% in both directions while pressed and returns to full size on
 * release, then lets AppCompatButton handle the pressed state as usual.
 */
package com.obvenia.uchida001tmhr.dietrec

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class PushButton: AppCompatButton
{
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)
    override fun setPressed(pressed: Boolean)
    {
        if(pressed)
        {
            // ボタンを押したときはボタンを小さくしてみる
            scaleY = 0.9f
            scaleX = 0.9f
        }
        else
        {
            // 離したら元に戻す
            scaleY = 1.0f
            scaleX = 1.0f
        }
        super.setPressed(pressed)
    }
}
