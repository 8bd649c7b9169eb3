package com.cyteza.newpermutation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GeneratorTest {
    private final Generator gen = new Generator(null);
    private final List<String> items = Arrays.asList("50", "51", "40", "41");

    private List<String> filter(List<String> in, boolean big, boolean small, boolean even, boolean odd,
                                boolean twin1, boolean twin2, boolean twin3) {
        return gen.CekMasuk(in, big, small, even, odd, twin1, twin2, twin3);
    }

    @Test
    public void sizeAndParityMustBothMatchWhenBothKindsAreSet() {
        assertEquals(Arrays.asList("50"), filter(items, true, false, true, false, false, false, false));
        assertEquals(Arrays.asList("50", "40"), filter(items, true, true, true, false, false, false, false));
        assertEquals(Arrays.asList("50", "51"), filter(items, true, false, false, false, false, false, false));
        assertEquals(Arrays.asList("51", "41"), filter(items, false, false, false, true, false, false, false));
        assertEquals(items, filter(items, false, false, false, false, false, false, false));
        assertEquals(Collections.emptyList(), filter(null, true, false, false, false, false, false, false));
    }

    @Test
    public void twinFlagsCountFromTheRight() {
        List<String> twins = Arrays.asList("11", "112", "122", "1123", "1223", "1233", "1234");
        assertEquals(Arrays.asList("11", "112", "122", "1223", "1233", "1234"),
                filter(twins, false, false, false, false, true, false, false));
        assertEquals(Arrays.asList("11", "122", "1123", "1233", "1234"),
                filter(twins, false, false, false, false, false, true, false));
        assertEquals(Arrays.asList("112", "1123", "1223", "1234"),
                filter(twins, false, false, false, false, false, false, true));
    }

    @Test
    public void kresAllSkipsEmptyLists() {
        List<String> none = new ArrayList<>();
        assertEquals(Arrays.asList("34"),
                gen.KresAll(Arrays.asList("12", "34"), none, Arrays.asList("34", "56"), none));
        assertEquals(none, gen.KresAll(none, none, none, none));
    }

    @Test
    public void positionFiltersHeadBySizeAndTailByParity() {
        assertEquals(Arrays.asList("51", "53", "71", "73"),
                gen.Gen2D("357", "123", true, false, false, true, false, false, false));
        assertEquals(25, gen.Gen2D("", "", true, false, false, true, false, false, false).size());
    }

    @Test
    public void convertOfNothingGivesNothing() {
        assertEquals(Collections.emptyList(), gen.DigitToDigit("", "*", 2));
    }
}
