/*
 * Asks the user for a file name and returns it to the activity that started this one for a result.
 * The OK handler puts a non-empty name in the sFileName extra with RESULT_OK. An empty name,
 * Cancel or the home button all end the activity as cancelled.
 */
package com.cyteza.newpermutation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

public class InputBoxActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_box);
        if (getActionBar() != null) getActionBar().setDisplayHomeAsUpEnabled(true);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; goto parent activity.
                this.finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    public void btnOkClick(View view){
        EditText editTextFilename = findViewById(R.id.editTextDialogUserInput);
        String filename = editTextFilename.getText().toString();
        // Only emptiness is checked, so a name made of spaces is passed back exactly as typed.
        if(!filename.isEmpty()){
            Intent returnIntent = new Intent();
            returnIntent.putExtra("sFileName",filename);
            setResult(RESULT_OK, returnIntent);
            }
            else{
            Intent returnIntent = new Intent();
            setResult(RESULT_CANCELED, returnIntent);
        }
        finish();
    }
    public void btnCancelClick(View view){
        // The caller gets RESULT_CANCELED and an intent with no sFileName extra.
        Intent returnIntent = new Intent();
        setResult(RESULT_CANCELED, returnIntent);
        finish();
    }
}
