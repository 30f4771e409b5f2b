// Stand-in for the glomadrian CodeInput view (com.github.glomadrian:CodeInput, not served by a
// registry): a code entry field; getCode() hands back the typed characters one by one.
package com.github.glomadrian.codeinputlib;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class CodeInput extends EditText {

    public CodeInput(Context context) {
        this(context, null);
    }

    public CodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /** The typed characters, in order. */
    public Character[] getCode() {
        CharSequence text = getText();
        Character[] code = new Character[text.length()];
        for (int i = 0; i < code.length; i++) {
            code[i] = text.charAt(i);
        }
        return code;
    }
}
