/*
 * Shows an editable text box seeded with a one-line HTML sample and keeps a trimmed copy of its
 * contents in a static string that getCode returns. Because the copy is static, every instance
 * shares it, and it stays readable after the view is gone.
 */
package com.ixlevex.webdevelopment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class CodingFragment extends Fragment {
    EditText txtcodehere;
    static String codingExample;
    public EditText getTxtcodehere() {
        return txtcodehere;
    }

    public void setTxtcodehere(EditText txtcodehere) {
        this.txtcodehere = txtcodehere;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_coding_fragment,container,false);
        txtcodehere = view.findViewById(R.id.txtcodehere);
        txtcodehere.setText("<h1>Hello World</h1>");
        // The watcher is attached only afterwards, so the seeded text must be captured here or
        // getCode would return null until the first edit.
        codingExample=txtcodehere.getText().toString().trim();
        txtcodehere.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                
            }

            @Override
            public void afterTextChanged(Editable s) {
                codingExample=txtcodehere.getText().toString().trim();
            }
        });
        return view;
    }
    public String getCode()
    {
        return codingExample;
    }
}
