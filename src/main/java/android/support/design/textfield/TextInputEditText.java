/*
 * Edit text that, inside a TextInputLayout whose e field is true, reports that layout's hint
 * instead of its own. getHint and the input connection both find the layout by walking up the view
 * parents, so input methods get the same hint the layout shows.
 */
package android.support.design.textfield;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import unnamed.ThemedEditText;

public class TextInputEditText extends ThemedEditText {

    public TextInputEditText(Context context) {
        this(context, null);
    }

    public TextInputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 2130772335);
    }

    public TextInputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TextInputLayout layout = findTextInputLayout();
        // On one manufacturer's devices, an empty hint is set when the layout supplies the hint
        // and this view has none of its own. super.getHint is used so that the override below is
        // bypassed.
        if (layout != null && layout.e && super.getHint() == null && Build.MANUFACTURER.equalsIgnoreCase("Meizu"))
            setHint("");
    }

    public CharSequence getHint() {
        TextInputLayout layout = findTextInputLayout();
        if (layout != null && layout.e)
            return layout.a();
        return super.getHint();
    }

    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection inputConnection = super.onCreateInputConnection(outAttrs);
        // hintText is filled only when the framework left it null, so an explicit hint is kept.
        // With no enclosing layout it stays null.
        if (inputConnection != null && outAttrs.hintText == null) {
            TextInputLayout layout = findTextInputLayout();
            outAttrs.hintText = layout != null ? layout.a() : null;
        }
        return inputConnection;
    }

    /**
     * Returns the nearest TextInputLayout ancestor, not just the direct parent, and stops at the
     * first parent that isn't a View, such as the view root.
     */
    private TextInputLayout findTextInputLayout() {
        for (ViewParent parent = getParent(); parent instanceof View; parent = parent.getParent())
            if (parent instanceof TextInputLayout)
                return (TextInputLayout) parent;
        return null;
    }
}
