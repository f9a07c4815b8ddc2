package com.solrilia.kitchenstories.feature.common.util.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EditTextExtensionsKt {
    /**
     * Removes focus now and makes the field focusable again 100 ms later, on the view's message
     * queue.
     */
    public static final void resetFocusDelayed(final EditText editText) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setFocusable(false);
        editText.postDelayed(new Runnable() {
            @Override
            public final void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
            }
        }, 100L);
    }

    /**
     * The block runs on every click and also whenever the field gains focus; losing focus does not
     * run it.
     */
    public static final void setOnClickOrFocusListener(EditText editText, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(function0, "block");
        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Intrinsics.checkNotNullParameter(function0, "$block");
                function0.invoke();
            }
        });
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                Intrinsics.checkNotNullParameter(function0, "$block");
                if (z) {
                    function0.invoke();
                }
            }
        });
    }

    /**
     * The block gets the full text after each change. The watcher is returned so the caller can
     * remove it later.
     */
    public static final TextWatcher addAfterTextChangedListener(EditText editText, final Function1<? super String, Unit> action1) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        Intrinsics.checkNotNullParameter(action1, "block");
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                Intrinsics.checkNotNullParameter(editable, "s");
                action1.invoke(editable.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }
        };
        editText.addTextChangedListener(textWatcher);
        return textWatcher;
    }

    public static final void setImeActionDone(final EditText editText, int i, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(editText, "<this>");
        editText.setImeOptions(editText.getImeOptions() | 6);
        editText.setRawInputType(i);
        // Only the done action is consumed; other actions return false so default handling still
        // runs.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView textView, int i2, KeyEvent keyEvent) {
                Intrinsics.checkNotNullParameter(editText, "$this_onImeActionDone");
                // 6 is the "done" IME action
                if (i2 == 6) {
                    Function0<Unit> function02 = function0;
                    if (function02 != null) {
                        function02.invoke();
                    } else {
                        Context context = editText.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "context");
                        Activity activity = AndroidExtensionsKt.findActivity(context, 5);
                        if (activity != null) {
                            AndroidExtensionsKt.hideSoftKeyboard(activity);
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * Bit 1 of i2 makes the input type 1 (InputType.TYPE_CLASS_TEXT), and bit 2 makes the block
     * null; obj is ignored.
     */
    public static void setImeActionDoneDefault(EditText editText, int i, Function0 function0, int i2, Object obj) {
        if ((i2 & 1) != 0) {
            i = 1;
        }
        if ((i2 & 2) != 0) {
            function0 = null;
        }
        setImeActionDone(editText, i, function0);
    }
}
