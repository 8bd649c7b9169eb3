package com.cyteza.newpermutation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final int PERMUTATION = 0, SUM = 1, ANY_DIGIT = 2, REPEAT = 3, CONVERT = 4;
    static final int POSITION = 0, UNION = 1, INTERSECTION = 2, DIFFERENCE = 3;

    private MainActivity main = Robolectric.setupActivity(MainActivity.class);

    private void row(int n, String digits, int method) {
        int[] data = {R.id.editTextData1, R.id.editTextData2, R.id.editTextData3, R.id.editTextData4};
        int[] opt = {R.id.spinnerOpt1, R.id.spinnerOpt2, R.id.spinnerOpt3, R.id.spinnerOpt4};
        ((EditText) main.findViewById(data[n - 1])).setText(digits);
        ((Spinner) main.findViewById(opt[n - 1])).setSelection(method);
    }

    private void tick(int... ids) {
        for (int id : ids) ((CheckBox) main.findViewById(id)).setChecked(true);
    }

    private void action(int action) {
        ((Spinner) main.findViewById(R.id.spinnerAction)).setSelection(action);
    }

    private String generate() {
        main.findViewById(R.id.btnGenerate).performClick();
        return ((EditText) main.findViewById(R.id.editTextResult)).getText().toString();
    }

    private String count() {
        return ((TextView) main.findViewById(R.id.textViewCount)).getText().toString();
    }

    private String form() throws Exception {
        return new FileHandler().CreateJSON(main.getForm()).toString();
    }

    private int cacheRows() {
        return (int) DatabaseUtils.queryNumEntries(main.gen.mydb, "tbCache");
    }

    /** Runs the file-name box that a menu item starts, types the name, and hands its result back. */
    private void throughBox(int menuId, String name) {
        shadowOf(main).clickMenuItem(menuId);
        Intent started = shadowOf(main).getNextStartedActivity();
        InputBoxActivity box = Robolectric.buildActivity(InputBoxActivity.class, started).setup().get();
        ((EditText) box.findViewById(R.id.editTextDialogUserInput)).setText(name);
        box.findViewById(R.id.btnOk).performClick();
        shadowOf(main).receiveResult(started, shadowOf(box).getResultCode(), shadowOf(box).getResultIntent());
    }

    @Test
    public void positionUsesRowsThreeAndFourFor2D() {
        row(3, "12", PERMUTATION);
        row(4, "34", PERMUTATION);
        tick(R.id.checkBox2D);
        assertEquals("13*14*23*24", generate());
        assertEquals("4", count());
    }

    @Test
    public void permutationUsesEachDigitOnce() {
        row(1, "123", PERMUTATION);
        row(2, "45", PERMUTATION);
        action(UNION);
        tick(R.id.checkBox3D);
        assertEquals("123*132*213*231*312*321", generate());
    }

    @Test
    public void sumKeepsNumbersOfTheDigitRoot() {
        row(1, "3", SUM);
        action(UNION);
        tick(R.id.checkBox2D);
        assertEquals("03*12*21*30*39*48*57*66*75*84*93", generate());
    }

    @Test
    public void anyDigitKeepsNumbersHoldingADigit() {
        row(1, "5", ANY_DIGIT);
        action(UNION);
        tick(R.id.checkBox2D);
        generate();
        assertEquals("19", count());
    }

    @Test
    public void repeatGivesAllTuples() {
        row(1, "21", REPEAT);
        row(2, "5", REPEAT);
        action(UNION);
        tick(R.id.checkBox2D, R.id.checkBox3D);
        assertEquals("11*111*112*12*121*122*21*211*212*22*221*222*55*555", generate());
    }

    @Test
    public void convertChangesEachItemToTheSize() {
        row(1, "1234*56", CONVERT);
        action(UNION);
        tick(R.id.checkBox3D);
        assertEquals("056*156*234*256*356*456*556*656*756*856*956", generate());

        row(1, "12*1", CONVERT);
        assertEquals("056*156*234*256*356*456*556*656*756*856*956", generate());
        assertEquals("11", count());
        assertEquals(main.getString(R.string.between2and4, "1"), ShadowToast.getTextOfLatestToast());

        row(1, "1234", CONVERT);
        assertEquals("234", generate());
    }

    @Test
    public void combineRowsThenFilter() {
        row(1, "5", ANY_DIGIT);
        row(3, "6", ANY_DIGIT);
        tick(R.id.checkBox2D);
        action(INTERSECTION);
        assertEquals("56*65", generate());
        action(DIFFERENCE);
        generate();
        assertEquals("34", count());
        action(INTERSECTION);
        tick(R.id.checkBoxBig, R.id.checkBoxEven);
        assertEquals("56", generate());
    }

    @Test
    public void resultDropsDuplicatesSortsAndUsesTheDivider() {
        row(1, "21", PERMUTATION);
        row(2, "12", PERMUTATION);
        action(UNION);
        ((Spinner) main.findViewById(R.id.spinnerDivider)).setSelection(3);
        tick(R.id.checkBox2D);
        assertEquals("12-21", generate());
        assertEquals("2", count());

        row(1, "", PERMUTATION);
        row(2, "", PERMUTATION);
        assertEquals("", generate());
        assertEquals("0", count());
    }

    @Test
    public void cacheKeepsGen4DAndSurvivesRestart() {
        row(1, "12", PERMUTATION);
        row(2, "3", PERMUTATION);
        row(3, "4", PERMUTATION);
        row(4, "56", PERMUTATION);
        tick(R.id.checkBox4D);
        generate();
        assertEquals(0, cacheRows());

        shadowOf(main).clickMenuItem(R.id.action_use_cache);
        String first = generate();
        assertEquals("1345*1346*2345*2346", first);
        assertEquals(1, cacheRows());
        assertEquals(first, generate());
        assertEquals(1, cacheRows());

        tick(R.id.checkBoxBig);
        assertEquals("", generate());
        assertEquals("", generate());

        main = Robolectric.setupActivity(MainActivity.class);
        assertTrue(main.gen.useCache);
        shadowOf(main).clickMenuItem(R.id.action_clear_cache);
        assertEquals(0, cacheRows());
    }

    @Test
    public void saveThenOpenBringsTheFormBack() throws Exception {
        row(1, "123", REPEAT);
        row(2, "45", CONVERT);
        row(4, "9", SUM);
        tick(R.id.checkBox3D, R.id.checkBoxTwin2, R.id.checkBoxSmall, R.id.checkBoxOdd);
        action(DIFFERENCE);
        ((Spinner) main.findViewById(R.id.spinnerDivider)).setSelection(2);
        String saved = form();
        throughBox(R.id.action_save, "form1");

        row(1, "7", PERMUTATION);
        ((CheckBox) main.findViewById(R.id.checkBox3D)).setChecked(false);
        action(POSITION);
        String changed = form();
        throughBox(R.id.action_open, "nofile");
        assertEquals(changed, form());

        throughBox(R.id.action_open, "form1");
        assertEquals(saved, form());
    }

    @Test
    public void helpStartsHelpActivity() {
        shadowOf(main).clickMenuItem(R.id.action_help);
        assertEquals(HelpActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
