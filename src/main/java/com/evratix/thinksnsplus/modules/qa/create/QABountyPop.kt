/*
 * Popup for choosing a question bounty, with three preset amounts and a field for any number.
 * mBounty holds the current choice. Tapping a preset sets it from that label's text and highlights
 * the label. Typing a number sets it and moves the highlight to the input box. Confirm passes
 * mBounty to the listener and dismisses the popup, while close dismisses without reporting
 * anything. Until the user acts, the amount is the first preset's number.
 */
package com.evratix.thinksnsplus.modules.qa.create

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lxj.xpopup.impl.InputConfirmPopupView
import com.evratix.thinksnsplus.R

/**
 * The listener may be null; confirm then only dismisses.
 */
class QABountyPop(context: Context, val l: OnBountyChooseListener?) : InputConfirmPopupView(context, R.layout.pop_qa_bountry) {
    /**
     * The current amount: a preset's value, the typed number, or 0 after the input is cleared or
     * reset.
     */
    private var mBounty: Int = 0

    override fun initPopupContent() {
        title = context.getString(R.string.set_reward)
        super.initPopupContent()
        setPopupBgColor(context.resources.getColor(R.color.white))
        editText.setBackgroundResource(R.drawable.input_bg_box)
        (findViewById(R.id.tv_item1) as TextView).requestFocus()
        // The first preset's label must parse as an Int or the popup fails here. It becomes the
        // default amount although its colours are not changed to the selected style.
        mBounty = (findViewById(R.id.tv_item1) as TextView).text.toString().toInt()
        findViewById<TextView>(R.id.tv_item1).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_item2).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_item3).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)

        // Tapping the input field moves focus to it explicitly, because focus starts on the first
        // preset.
        findViewById<EditText>(R.id.et_input).setOnClickListener { findViewById<EditText>(R.id.et_input).requestFocus() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Input that is empty or only whitespace sets the amount to 0.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    // "05" is rewritten to "5". That setText runs this watcher again with "5",
                    // which then takes the else branch; a lone "0" stays and sets the amount to 0.
                    if (s.toString().trim().startsWith("0") && s.toString().trim().length > 1) {
                        // Drop the leading zero and keep the cursor at the end
                        (findViewById(R.id.et_input) as EditText).setText(s.toString().trim().substring(1, s.toString().trim().length))
                        // The cursor is moved to the end because setText would otherwise leave it
                        // at the start.
                        findViewById<EditText>(R.id.et_input)
                                .setSelection((findViewById(R.id.et_input) as EditText).text.toString().trim().length)
                    } else {
                        // Parses the untrimmed text. The highlight moves to the input box, but
                        // preset text colours keep whatever an earlier tap gave them.
                        mBounty = s.toString().toInt()
                        (findViewById(R.id.tv_item1) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                        (findViewById(R.id.tv_item2) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                        (findViewById(R.id.tv_item3) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                        (findViewById(R.id.et_input) as EditText).setBackgroundResource(R.drawable.shape_bg_raduis_box_themcolor)
                    }
                } else {
                    // A preset's highlight is not restored here, so the box styling can still show
                    // a selection while the amount is 0.
                    mBounty = 0
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each preset branch reads its own label as the amount, gives that label the theme
            // colour and the themed box, and resets the other two labels and the input box. Any
            // typed text stays in the field.
            R.id.tv_item1 -> {
                mBounty = (findViewById(R.id.tv_item1) as TextView).text.toString().toInt()
                (findViewById(R.id.tv_item1) as TextView).setTextColor(ContextCompat.getColor(context, R.color.themeColor))
                (findViewById(R.id.tv_item2) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item3) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item1) as TextView).setBackgroundResource(R.drawable.shape_bg_raduis_box_themcolor)
                (findViewById(R.id.tv_item2) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item3) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.et_input) as EditText).setBackgroundResource(R.drawable.input_bg_box)
            }
            R.id.tv_item2 -> {
                mBounty = (findViewById(R.id.tv_item2) as TextView).text.toString().toInt()
                (findViewById(R.id.tv_item2) as TextView).setTextColor(ContextCompat.getColor(context, R.color.themeColor))
                (findViewById(R.id.tv_item1) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item3) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item1) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item2) as TextView).setBackgroundResource(R.drawable.shape_bg_raduis_box_themcolor)
                (findViewById(R.id.tv_item3) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.et_input) as EditText).setBackgroundResource(R.drawable.input_bg_box)
            }
            R.id.tv_item3 -> {
                mBounty = (findViewById(R.id.tv_item3) as TextView).text.toString().toInt()
                (findViewById(R.id.tv_item3) as TextView).setTextColor(ContextCompat.getColor(context, R.color.themeColor))
                (findViewById(R.id.tv_item2) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item1) as TextView).setTextColor(ContextCompat.getColor(context, R.color.important_for_content))
                (findViewById(R.id.tv_item1) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item2) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item3) as TextView).setBackgroundResource(R.drawable.shape_bg_raduis_box_themcolor)
                (findViewById(R.id.et_input) as EditText).setBackgroundResource(R.drawable.input_bg_box)
            }
            R.id.tv_confirm -> {
                // Whatever mBounty holds is reported, including 0.
                l?.onBountyChoose(mBounty)
                dismiss()
            }
            R.id.iv_close -> dismiss()
            R.id.tv_cancel -> {
                // setText("") also triggers the watcher, whose empty branch sets the amount to 0
                // again.
                mBounty = 0
                (findViewById(R.id.tv_item1) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item2) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.tv_item3) as TextView).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.et_input) as EditText).setBackgroundResource(R.drawable.input_bg_box)
                (findViewById(R.id.et_input) as EditText).setText("")
            }
        }
    }

    /**
     * Receives the amount when the user confirms.
     */
    interface OnBountyChooseListener {
        fun onBountyChoose(bounty: Int)
    }
}
