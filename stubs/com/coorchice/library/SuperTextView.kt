// Stand-in for SuperTextView (not served here): a TextView with a rounded stroke and a state drawable.
package com.coorchice.library

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView

/**
 * Reads the layout attributes stv_corner, stv_stroke_width, stv_stroke_color and
 * stv_state_drawable when the app's resources declare them.
 */
open class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : TextView(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * Only these four attributes are read; the library's other stv_ attributes, such as stv_solid,
     * do nothing here.
     */
    private var corner = read(attrs, "stv_corner") { it.getDimension(0, 0f) } ?: 0f
    private var strokeWidth = read(attrs, "stv_stroke_width") { it.getDimension(0, 0f) } ?: 0f
    private var strokeColor = read(attrs, "stv_stroke_color") { it.getColor(0, 0) } ?: currentTextColor
    private var showState = false
    private var stateDrawable: Drawable? = read(attrs, "stv_state_drawable") { it.getDrawable(0) }

    /** Shows or hides the state drawable, drawn in the middle. */
    fun setShowState(showState: Boolean): SuperTextView {
        this.showState = showState
        invalidate()
        return this
    }

    /** The width in pixels of the stroke round the view; 0 draws none. */
    fun setStrokeWidth(strokeWidth: Float): SuperTextView {
        this.strokeWidth = strokeWidth
        invalidate()
        return this
    }

    override fun onDraw(canvas: Canvas) {
        val half = strokeWidth / 2
        rect.set(half, half, width - half, height - half)
        if (strokeWidth > 0) {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.color = strokeColor
            canvas.drawRoundRect(rect, corner, corner, paint)
        }
        super.onDraw(canvas)
        val drawable = stateDrawable
        if (showState && drawable != null) {
            val w = minOf(drawable.intrinsicWidth.takeIf { it > 0 } ?: width, width)
            val h = minOf(drawable.intrinsicHeight.takeIf { it > 0 } ?: height, height)
            drawable.setBounds((width - w) / 2, (height - h) / 2, (width + w) / 2, (height + h) / 2)
            drawable.draw(canvas)
        }
    }

    private fun <R> read(attrs: AttributeSet?, name: String, get: (TypedArray) -> R): R? {
        val id = resources.getIdentifier(name, "attr", context.packageName)
        if (attrs == null || id == 0) return null
        val array = context.obtainStyledAttributes(attrs, intArrayOf(id))
        try {
            return if (array.hasValue(0)) get(array) else null
        } finally {
            array.recycle()
        }
    }
}
