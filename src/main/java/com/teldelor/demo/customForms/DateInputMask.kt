/*
 * Turns an EditText into a dd/MM/yyyy date field that is reformatted on every edit once listen
 * attaches the watcher. onTextChanged removes a trailing non-digit, or passes the text through
 * manageDateDivider at positions 2, 5, 3 and 6, which clamp, pad and insert slashes, then writes
 * it back. isDateValid parses strictly and also clears a complete but impossible date.
 */
package com.teldelor.demo.customForms

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class DateInputMask(val input: EditText) {

    private val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.UK)

    fun isDateValid(dateString: String = input.text.toString()): Boolean {
        // Strict parsing makes impossible values such as day 31 of month 02 fail instead of
        // rolling over into the next month.
        simpleDateFormat.isLenient = false
        // Anything shorter than the full ten characters counts as invalid without parsing.
        if(dateString.length < 10 ) return false
        try {
            simpleDateFormat.parse(dateString)
        } catch (e: ParseException) {
            return false
        }
        return true
    }

    private val mDateEntryWatcher = object : TextWatcher {
        val dividerCharacter = "/"
        // Set before each setText so the nested onTextChanged that setText fires is skipped once,
        // preventing endless reformatting.
        var edited = false

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

        private fun getEditText(): String {
            // Only the first ten characters are kept, so anything typed past a complete date is
            // dropped when the text is rewritten.
            return if(input.text.length>=10){
                input.text.toString().substring(0,10)
            }else input.text.toString()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (edited) {
                edited = false
                return
            }
            val working = s.toString()
            if(working.isNotEmpty()){
                // Checks the last of those ten characters; a non-digit there is removed from the
                // whole text instead of being formatted.
                val allowed = "0123456789".contains(getEditText().last())
                if(allowed){
                    var text =
                        manageDateDivider(getEditText(), 2, start, before)
                    text = manageDateDivider(text, 5, start, before)
                    text = manageDateDivider(text, 3, start, before)
                    text = manageDateDivider(text, 6, start, before)
                    edited = true
                    input.setText(text)
                    input.setSelection(input.text.length)
                } else{
                    edited = true
                    input.setText(working.dropLast(1))
                    input.setSelection(input.text.length)
                }

            }
        }

        override fun afterTextChanged(s: Editable) {
        }

        private fun manageDateDivider(text: String, position: Int, start: Int, action: Int) : String {
            var newText = text
            if(newText.length == position) {
                if(action <= position && start < position){
                    try {
                        when(position) {
                            2,3 -> {
                                if(position==2){
                                    // Example: "45" is clamped to "31/", while "09" parses to 9
                                    // and is padded back to "09/".
                                    var dayNumber = newText.toInt()
                                    if(dayNumber>31){
                                        dayNumber = 31
                                    }
                                    newText = if(dayNumber.toString().length != 2){
                                        "0$dayNumber"
                                    } else dayNumber.toString()
                                    newText += dividerCharacter
                                } else {
                                    // Example: "123" becomes "12/3" when the third character typed
                                    // is not a slash.
                                    if(newText.last() != '/'){
                                        val last = newText.last()
                                        newText = newText.substring(0, position-1)+dividerCharacter+last
                                    }
                                }
                            }
                            5,6 ->{
                                if(position==5){
                                    // Example: "12/13" reads month 13, clamps it to 12 and gives
                                    // "12/12/".
                                    var monthNumber = newText.substring(3).toInt()
                                    if(monthNumber > 12){
                                        monthNumber = 12
                                    }
                                    val month = if(monthNumber.toString().length != 2){
                                        "0${monthNumber}"
                                    } else monthNumber.toString()
                                    newText = newText.substring(0,3) + month + dividerCharacter
                                } else {
                                    if(newText.last() != '/'){
                                        val last = newText.last()
                                        newText = newText.substring(0, position-1)+dividerCharacter+last
                                    }
                                }
                            }
                            else-> newText += dividerCharacter
                        }
                    } catch (e: ParseException) {
                        newText += dividerCharacter
                    } catch (e: NumberFormatException) {
                        newText += dividerCharacter
                    }
                } else{
                    // Example: deleting the slash of "12/" leaves "12" with start 2, so this trims
                    // it to "1".
                    newText = newText.dropLast(1)
                }
            } else if(input.text.toString().length == 10 && !isDateValid(input.text.toString())){
                input.error = "Date is not correct"
                newText = ""
            }
            return newText
        }

    }

    /**
     * Formatting starts only after this attaches the watcher to input.
     */
    fun listen(){
        input.addTextChangedListener(mDateEntryWatcher)
    }
}
