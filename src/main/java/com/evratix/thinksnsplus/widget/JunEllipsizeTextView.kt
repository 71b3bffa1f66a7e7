/*
 * A TextView that ends its truncated text with a custom, separately coloured suffix, such as an
 * ellipsis plus a file extension, across up to maxLines lines. Callers pass the content and the
 * suffix through setEllipsizeText or one of its wrappers. Once a width is known, the view
 * truncates the text to the total line width with TextUtils.ellipsize and splices the coloured
 * suffix over the end. onMeasure recomputes that width and repeats the splice. mEllipzeUpdated
 * forces one splice after a new suffix is set, even when the text already fits.
 */
package com.evratix.thinksnsplus.widget

import android.content.Context
import android.content.res.TypedArray
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import com.evratix.thinksnsplus.R

/**
 * @Describe 实现跨行出现省略号需要手动固定区域每行宽度
 */
open class JunEllipsizeTextView : AppCompatTextView {

    /**
     * Read only while parsing attributes in init; the suffix actually drawn is held in
     * mEllipsizeSpan.
     */
    var mDefaultEllipsizeText: String = defaultEllipsis.toString()
    private var mEllipsizeColor: Int = defaultColor
    /**
     * Total width of all lines, which is the line width times maxLines; zero means not measured
     * yet, and no splice happens until it is set.
     */
    private var mAllLineTextWidth: Int = 0
    private var mSingleLineTextWidth: Int = 0//单行文字占用的宽度

    //原始文本
    private var mOrignText: String = ""

    private var mEllipzeUpdated: Boolean = false//是否手动更新text和省略号

    //省略号
    private lateinit var mEllipsizeSpan: SpannableString
    //省略后的文本+省略号
    private lateinit var mSpanBuilder: SpannableStringBuilder

    private val defaultEllipsis: Char
        get() = '\u2026'

    /**
     * Read from the current text colours on each access.
     */
    private val defaultColor: Int
        get() = textColors.defaultColor

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        if (null != attrs) {
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.JunEllipsizeTextView)
            // Falls back to the single ellipsis character when the attribute is missing.
            mDefaultEllipsizeText = a.getString(R.styleable.JunEllipsizeTextView_default_ellipsize_text_id)
                    ?: defaultEllipsis.toString()
            mEllipsizeColor = a.getColor(R.styleable.JunEllipsizeTextView_ellipsize_color_id, defaultColor)
            a.recycle()
        }
        initSpan(mDefaultEllipsizeText)
        mSpanBuilder = SpannableStringBuilder()
    }


    private fun initSpan(mEllipsizeText: String) {
        mEllipsizeSpan = SpannableString(mEllipsizeText)
        mEllipsizeSpan.setSpan(ForegroundColorSpan(mEllipsizeColor), 0, mEllipsizeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun setEllipsizeText(ellipsizeText: String) {
        mEllipzeUpdated = true
        initSpan(ellipsizeText)
        updateTextWithCustomEllipsize()
    }

    private fun updateTextWithCustomEllipsize() {
        var expandMoreBtnIndex = 0
        if (text.toString().isEmpty()) {
            return
        }
        if (mAllLineTextWidth == 0) return
        // Truncates with the view's own ellipsize mode to the combined width of all lines.
        var shortText = TextUtils.ellipsize(text, paint, mAllLineTextWidth.toFloat(), ellipsize)
        // Equal strings mean the text fits, so with no new suffix there is nothing to change.
        val singleline = shortText.toString() == text.toString()
        if (singleline && !mEllipzeUpdated) {
            return
        }
        // The index is one past where the suffix should end; the suffix covers the characters just
        // before it.
        if (singleline) {
            expandMoreBtnIndex = if (shortText.toString().contains(defaultEllipsis)) {
                text.length - 1
            } else {
                text.length
            }
        } else {
            expandMoreBtnIndex = shortText.indexOf(defaultEllipsis) + 1
        }

        mSpanBuilder.clear()
        mOrignText = text.toString()
        try {
            // Example in END mode: "abcdefg…" has its ellipsis at 7, so the index is 8, and the
            // five-character suffix "….pdf" replaces positions 3 to 8, giving "abc….pdf". When the
            // text fits, the suffix overwrites its last characters, so "photo" with ".jpg" becomes
            // "p.jpg".
            mSpanBuilder.append(shortText).replace(expandMoreBtnIndex - mEllipsizeSpan.length, expandMoreBtnIndex, mEllipsizeSpan).apply {
                setText(this)
            }
        }catch (exception:Exception){
            exception.printStackTrace()
            setText(mOrignText)
        }
        // Cleared so that later measures splice only when the text overflows.
        mEllipzeUpdated = false

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width of one line of text, excluding padding and compound drawables.
        mSingleLineTextWidth = measuredWidth - compoundPaddingStart - compoundPaddingEnd
        mAllLineTextWidth = mSingleLineTextWidth * maxLines
        updateTextWithCustomEllipsize()

    }

    /**
     * Overrides the total width until the next onMeasure recomputes it.
     */
    fun setAllLineTextWidth(allLineTextWidth: Int) {
        this.mAllLineTextWidth = allLineTextWidth
    }

    /**
     *
     * 高亮文字， 相当于原先的setText，设置EllipsizeText
     *
     */
    fun setDefaultEllipsizeTextWithSuffix(content: String, ellipsizeText: String) {
        var suffex = ellipsizeText
        // A suffix made only of Chinese characters gets a trailing space; the "…" prefix added
        // next is not Chinese, so setEllipsizeText does not add a second space.
        if (suffex.isAllChinese()) {
            suffex = "$suffex "
        }
        val realSuffex = defaultEllipsis.toString() + suffex
        setEllipsizeText(content, realSuffex)
    }

    fun setEllipsizeTextByMimeType(content: String, mimeType: String) {
        var suffix = mimeType
        // Turns a MIME type into an extension, so "application/pdf" becomes ".pdf"; a value with
        // no slash is used unchanged.
        if (suffix.contains("/")) {
            suffix = suffix.substring(suffix.indexOf("/") + 1)
            suffix = ".$suffix"
        }

        setEllipsizeText(content, suffix)
    }

    fun setEllipsizeText(content: String, ellipsizeText: String) {
        var changeToEllipsizeText = ellipsizeText
        if (ellipsizeText.isAllChinese()) {
            changeToEllipsizeText = "$changeToEllipsizeText "
        }
        //处理无需重刷的两种情况
        if (mEllipsizeSpan.toString() == changeToEllipsizeText && content == mOrignText) {
            return
        }

        // Sets the plain text first; the splice replaces it once the width is known.
        text = content

        if (mAllLineTextWidth == 0) {
            // Not measured yet, so this waits for the first layout pass and unregisters at once so
            // that the splice runs only once.
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

                override fun onGlobalLayout() {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    setEllipsizeText(changeToEllipsizeText)
                }
            })
        } else {
            setEllipsizeText(changeToEllipsizeText)
        }
    }

}
