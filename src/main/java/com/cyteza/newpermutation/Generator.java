/*
 * Generates lists of 2-, 3- and 4-digit number strings from digit sets and stores settings and
 * generated results in a SQLite database held in mydb. Settings live in table tbVar as text, with
 * typed save and load wrappers over saveVar and loadVar. The Gen methods default each empty
 * position to all ten digits, remove duplicate digits, pre-filter the second-to-last and last
 * positions, and build every combination; CekMasuk then applies the size, parity and twin filters
 * to the whole strings. Gen4D can reuse a product stored in tbCache through getCache and addCache,
 * and other methods merge, intersect or differ lists as sets.
 */
package com.cyteza.newpermutation;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

class Generator {
    /**
     * The constructor does not set this, so it must be assigned before any method that runs SQL is
     * called.
     */
    SQLiteDatabase mydb;
    /**
     * Gen4D reads this to choose between the tbCache lookup and building the product directly.
     */
    boolean useCache;
    boolean showAds;
    boolean showAdsText;

    /**
     * The context is kept for DigitToDigit, which uses it for a Toast and a string resource.
     */
    public Generator(Context context) {
        this.context = context;
    }

    /**
     * Removes every stored product, so the next cached Gen4D call rebuilds from scratch; settings
     * in tbVar are untouched.
     */
    public void EmptyDb() {
        mydb.execSQL("DELETE FROM tbCache");
    }

    /**
     * Works as an upsert: loadVar returning "" means no usable row, so a new row is inserted,
     * otherwise the existing row is updated. Because loadVar deletes a row holding an empty value,
     * that case also ends in a fresh insert rather than an update.
     */
    void saveVar(String VarId, String sValue) {
        String sVarValue = loadVar(VarId);
        if (sVarValue.isEmpty()) {
            mydb.execSQL("INSERT INTO tbVar VALUES(?,?);", new Object[]{VarId, sValue});
        } else {
            mydb.execSQL("UPDATE tbVar SET VarValue=? WHERE VarId=?;", new Object[]{sValue, VarId});
        }
    }

    void saveIntVar(String VarId, Integer iValue) {
        saveVar(VarId, Integer.toString(iValue));
    }

    /**
     * The date is stored as epoch milliseconds in decimal text, which loadDateVar parses back with
     * Long.parseLong.
     */
    void saveDateVar(String VarId, Date dValue) {
        long lVar = dValue.getTime(); //in milliseconds
        saveVar(VarId, Long.toString(lVar));
    }

    /**
     * Booleans are kept as "1" or "0", the only two values loadBooleanVar recognises.
     */
    void saveBooleanVar(String VarId, boolean bValue) {
        if (bValue) {
            saveVar(VarId, "1");
        } else {
            saveVar(VarId, "0");
        }
    }

    /**
     * Returns "" when no row matches and reads only the first row if several match. A row whose
     * stored value is empty is deleted as a side effect, so it reads the same as a missing one;
     * SQLite table names ignore case, so "tbvar" is the same table.
     */
    String loadVar(String VarId) {
        String sVarValue = "";
        Cursor resultSet = mydb.rawQuery("Select VarValue from tbVar WHERE VarId=?", new String[]{VarId});
        if (resultSet.getCount() > 0) {
            resultSet.moveToFirst();
            sVarValue = resultSet.getString(0);
            if (sVarValue.isEmpty()) {
                mydb.execSQL("delete from tbvar where VarId=?", new Object[]{VarId});
            }
        }
        resultSet.close();
        return sVarValue;
    }

    /**
     * A missing or empty value gives 0; text that is not an integer makes Integer.valueOf throw
     * NumberFormatException.
     */
    Integer loadIntVar(String VarId) {
        Integer iVar = 0;
        String sVar = loadVar(VarId);
        if (!sVar.isEmpty()) {
            iVar = Integer.valueOf(sVar);
        }
        return iVar;
    }

    /**
     * A missing value gives new Date(0), the epoch itself, rather than null.
     */
    Date loadDateVar(String VarId) {
        long lVar = 0;
        String sVar = loadVar(VarId);
        if (!sVar.isEmpty()) {
            lVar = Long.parseLong(sVar);
        }
        return new Date(lVar);
    }

    /**
     * Only "1" gives true; "0", a missing value or any other text gives false.
     */
    boolean loadBooleanVar(String VarId) {
        boolean sResult = false;
        String sVar = loadVar(VarId);
        if (sVar.equals("1")) {
            sResult = true;
        } else if (sVar.equals("0")) {
            sResult = false;
        }
        return sResult;
    }

    /**
     * Keys of five characters or fewer skip the database and return an empty list, which callers
     * read as a miss. The key is normalised with SortNumbers so digit order inside each '#' group
     * does not matter: "31#20" is looked up as "13#02".
     */
    List<String> getCache(int iFrom, String sDigit) {
        List<String> sHasil = new ArrayList<>();
        if (sDigit.length() > 5) {
            String s = SortNumbers(sDigit);
            Cursor resultSet = mydb.rawQuery("Select sHasil from tbCache WHERE iFrom=? and sDigit=? ", new String[]{String.valueOf(iFrom), s});
            // No matching row is a miss and yields the empty list.
            if (resultSet.getCount() <= 0) {
                sHasil.clear();
            } else {
                resultSet.moveToFirst();
                String sTemp = resultSet.getString(0);
                // The stored text is List.toString output, so stripping the outer brackets and
                // splitting on ", " rebuilds the items: "[0012, 0013]" gives 0012 and 0013.
                // Arrays.asList gives a list of fixed size. An empty entry "[]" is deleted and
                // reads as a miss.
                sHasil = Arrays.asList(sTemp.substring(1, sTemp.length() - 1).split(", "));
                if (sTemp.equals("[]")) {
                    mydb.delete("tbCache", "iFrom=? and sDigit=?", new String[]{String.valueOf(iFrom), s});
                    sHasil = new ArrayList<>();
                }
            }
            resultSet.close();
        }
        return sHasil;
    }

    /**
     * Uses the same length rule and SortNumbers normalisation as getCache so stored keys match
     * later lookups. The list is kept as its List.toString text, the form getCache parses back.
     */
    void addCache(int iFrom, String sDigit, List<String> sHasil) {
        if (sDigit.length() > 5) {
            String s = SortNumbers(sDigit);
            mydb.execSQL("Insert into tbCache Values (?,?,?)", new Object[]{iFrom, s, sHasil.toString()});
        }
    }

    /**
     * Strips brackets and swaps ", " for the divider: the list 12, 34 with "*" gives "12*34".
     * Brackets inside items are removed too.
     */
    String ListToString(List<String> sList, String sDivider) {
        return sList.toString().replace("[", "").replace("]", "")
                .replace(", ", sDivider);
    }

    /**
     * Same conversion as ListToString for text already in List.toString form.
     */
    public String sListToString(String Str, String sDivider) {
        return Str.replace("[", "").replace("]", "")
                .replace(", ", sDivider);
    }

    /**
     * Returns an empty list for an empty string, otherwise the items without duplicates in no set
     * order. The divider sits inside a regex character class, so each of its characters separates
     * items alone. Without the divider a third character that is not a digit is the separator:
     * "12,34" splits on ',' into 12 and 34; otherwise the whole text is one item.
     */
    private List<String> StringToList(String Str, String sDivider) {
        List<String> Hasil = new ArrayList<>();
        if (Str.length() > 0) {
            String[] temp;
            if (Str.contains(sDivider)) {
                temp = Str.split("[" + sDivider + "]");
            } else if (Str.length() > 2 && !Character.isDigit(Str.charAt(2))) {
                temp = Str.split("[" + Str.charAt(2) + "]");
            } else {
                temp = new String[]{Str};
            }
            Set<String> uniq = new HashSet<>(Arrays.asList(temp));
            Hasil = new ArrayList<>(uniq);
        }
        return Hasil;
    }

    /**
     * Sorts the given list in place and returns that same list; null in gives null out. The sort
     * is by text, which matches numeric order only for strings of equal length.
     */
    List<String> Sort(List<String> sList) {
        List<String> sHasil = null;
        if (sList != null) {
            Collections.sort(sList);
            sHasil = sList;
        }
        return sHasil;
    }

    /**
     * Joins the list with '*', puts FirstNum in front and sNumbers after each '*', then splits
     * again. With "1" for both and the list 23, 32: "23*32" becomes "123*132", giving 123 and 132.
     * Every caller passes the same digit twice, so each item gains it as a leading digit. Order is
     * not kept. An empty list stays empty.
     */
    private List<String> ReplaceAll(String FirstNum, List<String> sList, String sNumbers) {
        if (sList.isEmpty()) return sList;
        String sStr = ListToString(sList, "*");
        sStr = FirstNum + sStr.replace("*", "*" + sNumbers);
        return StringToList(sStr, "*");
    }

    /**
     * Tests the second-to-last character, so the string needs at least two characters: "1234"
     * checks '3' and gives false. getBigSmallNumber appends "0" to a single digit so that digit
     * lands in this position: "7" becomes "70", which checks 7 and gives true.
     */
    private boolean isBig(String sNo) {
        int panjang = sNo.length();
        String sKep = sNo.substring(panjang - 2, panjang - 1);
        return Integer.parseInt(sKep) >= 5;
    }

    /**
     * Tests only the last character; getEvenOddNumber prefixes "0" so a single digit sits there.
     */
    private boolean isEven(String sNo) {
        int panjang = sNo.length();
        String sEk = sNo.substring(panjang - 1, panjang);
        int iEk = Integer.parseInt(sEk);
        return iEk % 2 == 0;
    }

    /**
     * Rejects a string when a selected pair of neighbouring characters is equal. The flags are
     * counted from the end: bcbtwin3 checks the last two characters, bcbtwin2 the pair before,
     * bcbtwin1 the first pair of four. A 2-character string can only be checked by bcbtwin3, and
     * lengths other than 2 to 4 are always kept. For example "4557" with bcbtwin2 compares '5' and
     * '5' and is rejected.
     */
    private boolean CekTwinInclude(String sHasil, boolean bcbtwin1, boolean bcbtwin2, boolean bcbtwin3) {
        boolean binclude = true;

        if (sHasil.length() == 2) {
            if (bcbtwin3) {
                if (sHasil.charAt(0) != sHasil.charAt(1)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            }
        } else if (sHasil.length() == 3) {
            if (bcbtwin2) {
                if (sHasil.charAt(0) != sHasil.charAt(1)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            } else {
                binclude = true;
            }

            if (bcbtwin3) {
                // The "binclude &&" test carries an earlier rejection forward, so a later pair
                // that differs cannot re-admit the string.
                if (binclude && sHasil.charAt(1) != sHasil.charAt(2)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            }

        } else if (sHasil.length() == 4) {
            if (bcbtwin1) {
                if (sHasil.charAt(0) != sHasil.charAt(1)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            } else {
                binclude = true;
            }

            if (bcbtwin2) {
                if (binclude && sHasil.charAt(1) != sHasil.charAt(2)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            }

            if (bcbtwin3) {
                if (binclude && sHasil.charAt(2) != sHasil.charAt(3)) {
                    binclude = true;
                } else {
                    binclude = false;
                }
            }
        }

        return binclude;
    }

    /**
     * Returns a new list holding, in input order, the items that pass the size and parity checks
     * and then CekTwinInclude; null input gives an empty list. A new list is built, so a
     * fixed-size list passed in is never handed back to the caller.
     */
    List<String> CekMasuk(List<String> aHasil, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd, boolean bcbtwin1, boolean bcbtwin2, boolean bcbtwin3) {
        List<String> sHasil = new ArrayList<>();
        boolean bhasil = false;
        if (aHasil != null) {
            for (String lHasil : aHasil) {
                bhasil = false;

                if (bcbbig || bcbsmall || bcbeven || bcbodd) {
                    if (bcbbig || bcbsmall) {
                        // With a size flag and a parity flag both set, an item must satisfy both
                        // groups: big plus even keeps "58" (5 is big, 8 is even) but drops "38".
                        if (bcbeven || bcbodd) {
                            //ada yang dipilih
                            if (bcbbig && isBig(lHasil)
                                    || bcbsmall && !isBig(lHasil)) {
                                //besar kecil dipilih
                                if (bcbeven && isEven(lHasil)
                                        || bcbodd && !isEven(lHasil)) {
                                    //genap ganjil dipilih
                                    bhasil = true;
                                }
                            }
                        } else {
                            // Only size flags are set here, so matching any one flag is enough;
                            // with both big and small set, every item passes.
                            if (bcbbig && isBig(lHasil)
                                    || bcbsmall && !isBig(lHasil)
                                    || bcbeven && isEven(lHasil)
                                    || bcbodd && !isEven(lHasil)) {
                                bhasil = true;
                            }
                        }
                    } else {

                        // Only parity flags are set here, so any matching flag admits the item.
                        if (bcbbig && isBig(lHasil)
                                || bcbsmall && !isBig(lHasil)
                                || bcbeven && isEven(lHasil)
                                || bcbodd && !isEven(lHasil)) {
                            bhasil = true;
                        }
                    }

                } else {
                    // With no size or parity flag, every item goes on to the twin check.
                    bhasil = true;
                }

                if (bhasil) {
                    if (CekTwinInclude(lHasil, bcbtwin1, bcbtwin2, bcbtwin3)) {
                        bhasil = true;
                    } else {
                        bhasil = false;
                    }
                }

                if (bhasil) {
                    sHasil.add(lHasil);
                }
            }
        }
        return sHasil;
    }

    /**
     * Sorts characters by code, which for digits is ascending: "321" gives "123".
     */
    private String SortNumber(String sData) {
        char[] chars = sData.toCharArray();
        Arrays.sort(chars);
        return new String(chars);
    }

    /**
     * Sorts each '#'-separated group on its own and keeps the group order: "31#20" gives "13#02".
     */
    private String SortNumbers(String sData) {
        String sHasil = "";
        if (sData.contains("#")) {
            String[] sList = sData.split("#");
            for (int i = 0; i <= sList.length - 1; i++) {
                if (sHasil.isEmpty()) {
                    sHasil = SortNumber(sList[i]);
                } else {
                    sHasil = sHasil + "#" + SortNumber(sList[i]);
                }
            }
        } else {
            sHasil = SortNumber(sData);
        }
        return sHasil;
    }

    /**
     * Keeps the first occurrence of each character and then sorts, so "3131" becomes "31" and then
     * "13".
     */
    private String RemoveDuplicateNumber(String sData) {
        String sHasil = "";
        for (int i = 0; i <= sData.length() - 1; i++) {
            if (!sHasil.contains(sData.substring(i, i + 1))) {
                sHasil = sHasil + sData.substring(i, i + 1);
            }
        }
        return SortNumbers(sHasil);
    }

    /**
     * When both or neither flag is set the input is returned unchanged. Otherwise big keeps digits
     * 5 to 9 and small keeps 0 to 4: "0369" with big gives "69".
     */
    private String getBigSmallNumber(String sData, boolean bcbBig, boolean bcbSmall) {
        String sHasil = "";
        if (bcbBig == bcbSmall) {
            //tak usah dicek lagi
            sHasil = sData;
        } else {
            for (int i = 0; i <= sData.length() - 1; i++) {
                if (bcbBig) {
                    if (isBig(sData.substring(i, i + 1) + "0")) {
                        sHasil = sHasil + sData.substring(i, i + 1);
                    }
                } else { //small
                    if (!isBig(sData.substring(i, i + 1) + "0")) {
                        sHasil = sHasil + sData.substring(i, i + 1);
                    }
                }
            }
        }
        return sHasil;
    }

    /**
     * When both or neither flag is set the input is returned unchanged. Otherwise even keeps 0, 2,
     * 4, 6 and 8 and odd keeps the rest: "0369" with odd gives "39".
     */
    private String getEvenOddNumber(String sData, boolean bcbEven, boolean bcbOdd) {
        String sHasil = "";
        if (bcbEven == bcbOdd) {
            //tak usah dicek lagi
            sHasil = sData;
        } else {
            for (int i = 0; i <= sData.length() - 1; i++) {
                if (bcbEven) {
                    if (isEven("0" + sData.substring(i, i + 1))) {
                        sHasil = sHasil + sData.substring(i, i + 1);
                    }
                } else { //odd
                    if (!isEven("0" + sData.substring(i, i + 1))) {
                        sHasil = sHasil + sData.substring(i, i + 1);
                    }
                }
            }
        }
        return sHasil;
    }

    /**
     * Changes the given list in place and returns it, with order replaced by HashSet order. The
     * list must be modifiable; a fixed-size list from a cache hit would throw
     * UnsupportedOperationException at clear.
     */
    List<String> RemoveDuplicates(List<String> sData) {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(sData);
        sData.clear();
        sData.addAll(hashSet);
        return sData;
    }

    /**
     * Union of the lists that are not null, without duplicates and in no set order.
     */
    List<String> Gabung(List<String> sAs, List<String> sKop, List<String> sKep, List<String> sEk) {
        Set<String> set = new HashSet<>();
        if (sAs != null) {
            set.addAll(sAs);
        }
        if (sKop != null) {
            set.addAll(sKop);
        }
        if (sKep != null) {
            set.addAll(sKep);
        }
        if (sEk != null) {
            set.addAll(sEk);
        }

        return new ArrayList<String>(set);
    }

    /**
     * Intersection of the two lists, each item once, in no set order.
     */
    private List<String> Kres(List<String> sData1, List<String> sData2) {
        Set<String> set1 = new HashSet<>();
        Set<String> set2 = new HashSet<>();
        set1.addAll(sData1);
        set2.addAll(sData2);

        List<String> sHasil = new ArrayList<>();

        Iterator<String> iterator = set1.iterator();
        while (iterator.hasNext()) {
            String t = iterator.next();
            if (set2.contains(t)) {
                sHasil.add(t);
            }
        }

        return sHasil;
    }

    /**
     * Keeps the items found in exactly one of the two lists: 12, 34 and 34, 56 give 12 and 56.
     */
    private List<String> Beda(List<String> sData1, List<String> sData2) {
        Set<String> set = new HashSet<>();
        set.addAll(sData1);
        set.addAll(sData2);
        List<String> kresa = Kres(sData1, sData2);
        set.removeAll(kresa);
        return new ArrayList<String>(set);
    }

    /**
     * Intersects only the lists that are not empty, so an empty list is skipped rather than
     * emptying the result. All four empty gives an empty list, and a null argument throws at
     * isEmpty. For example 12, 34 and 34, 56 with two empty lists give 34.
     */
    List<String> KresAll(List<String> sAs, List<String> sKop, List<String> sKep, List<String> sEk) {
        Set<String> set = new HashSet<>();
        Set<String> set1 = new HashSet<>();
        Set<String> set2 = new HashSet<>();
        Set<String> set3 = new HashSet<>();
        Set<String> set4 = new HashSet<>();

        if (!sAs.isEmpty()) {
            set1.addAll(sAs);
            // The working set starts as the first non-empty list's own set; retaining against that
            // same set later changes nothing.
            set = set1;
        }

        if (!sKop.isEmpty()) {
            set2.addAll(sKop);
            if (set.isEmpty()) {
                set = set2;
            }
        }

        if (!sKep.isEmpty()) {
            set3.addAll(sKep);
            if (set.isEmpty()) {
                set = set3;
            }
        }

        if (!sEk.isEmpty()) {
            set4.addAll(sEk);
            if (set.isEmpty()) {
                set = set4;
            }
        }

        if (!set1.isEmpty()) {
            set.retainAll(set1);
        }
        if (!set2.isEmpty()) {
            set.retainAll(set2);
        }

        if (!set3.isEmpty()) {
            set.retainAll(set3);
        }
        if (!set4.isEmpty()) {
            set.retainAll(set4);
        }

        return new ArrayList<String>(set);
    }

    /**
     * Union minus the common part: items not shared by every non-empty list. 12, 34 and 34, 56
     * give the union 12, 34, 56 and the common 34, so the result is 12 and 56.
     */
    List<String> BedaAll(List<String> sAs, List<String> sKop, List<String> sKep, List<String> sEk) {
        List<String> sKres = KresAll(sAs, sKop, sKep, sEk);
        List<String> sGabung = Gabung(sAs, sKop, sKep, sEk);
        List<String> sHasil = Beda(sGabung, sKres);
        return sHasil;
    }

    /**
     * Counts positions whose single character contains the divider, so a one-character divider
     * gives its number of occurrences: "1,2,3" with "," gives 2. A longer divider always gives 0,
     * and an empty one gives the length of sData.
     */
    Integer Hitung(String sData, String sDivider) {
        int iCounter = 0;
        for (int i = 0; i <= sData.length() - 1; i++) {
            if (sData.substring(i, i + 1).contains(sDivider)) {
                iCounter = iCounter + 1;
            }
        }
        return iCounter;
    }

    /**
     * Sums digits repeatedly until one digit remains: 9999 gives 36 and then 9, and 0 stays 0. The
     * loop handles values of two to four digits, and the callers pass 0 to 9999.
     */
    private Integer SumDigit(int iData) {
        int iJm1;
        int iJm2;
        int iJm3;
        int iJm4;
        int iJumlah = iData;

        while (iJumlah > 9) {
            String sJumlah = Integer.toString(iJumlah);
            if (sJumlah.length() == 2) {
                iJm1 = Character.getNumericValue(sJumlah.charAt(0));
                iJm2 = Character.getNumericValue(sJumlah.charAt(1));
                iJumlah = iJm1 + iJm2;
            } else if (sJumlah.length() == 3) {
                iJm1 = Character.getNumericValue(sJumlah.charAt(0));
                iJm2 = Character.getNumericValue(sJumlah.charAt(1));
                iJm3 = Character.getNumericValue(sJumlah.charAt(2));
                iJumlah = iJm1 + iJm2 + iJm3;
            } else if (sJumlah.length() == 4) {
                iJm1 = Character.getNumericValue(sJumlah.charAt(0));
                iJm2 = Character.getNumericValue(sJumlah.charAt(1));
                iJm3 = Character.getNumericValue(sJumlah.charAt(2));
                iJm4 = Character.getNumericValue(sJumlah.charAt(3));
                iJumlah = iJm1 + iJm2 + iJm3 + iJm4;
            }
        }
        return iJumlah;
    }

    /**
     * Lists every number from 00 to 99, zero-padded, whose repeated digit sum is one of the given
     * digits. "9" gives 09, 18, 27 up to 90 and 99; "0" matches only 00, since every other number
     * sums to 1 through 9.
     */
    List<String> Jumlah2D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 99; i++) {
                // The single-digit sum is turned into text and searched for as a character of the
                // digit string.
                if (s.contains(Integer.toString(SumDigit(i)))) {
                    String sHitung = String.format("%02d", i);
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Same rule as Jumlah2D over 000 to 999, padded to three digits.
     */
    List<String> Jumlah3D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 999; i++) {
                if (s.contains(Integer.toString(SumDigit(i)))) {
                    String sHitung = String.format("%03d", i);
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Same rule as Jumlah2D over 0000 to 9999, padded to four digits.
     */
    List<String> Jumlah4D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 9999; i++) {
                if (s.contains(Integer.toString(SumDigit(i)))) {
                    String sHitung = String.format("%04d", i);
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Keeps each number from 00 to 99 that contains at least one given digit. "5" gives 19
     * numbers: 100 minus the 81 with no 5.
     */
    List<String> AI2D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 99; i++) {
                String sHitung = String.format("%02d", i);
                if (s.indexOf(sHitung.charAt(0)) > -1 || s.indexOf(sHitung.charAt(1)) > -1) {
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Same rule as AI2D over 000 to 999; "5" gives 1000 minus 729, so 271 numbers.
     */
    List<String> AI3D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 999; i++) {
                String sHitung = String.format("%03d", i);
                if (s.indexOf(sHitung.charAt(0)) > -1 || s.indexOf(sHitung.charAt(1)) > -1 || s.indexOf(sHitung.charAt(2)) > -1) {
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Same rule as AI2D over 0000 to 9999; "5" gives 10000 minus 6561, so 3439 numbers.
     */
    List<String> AI4D(String sDigit) {
        String s = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!s.equals("")) {
            for (int i = 0; i <= 9999; i++) {
                String sHitung = String.format("%04d", i);
                if (s.indexOf(sHitung.charAt(0)) > -1 || s.indexOf(sHitung.charAt(1)) > -1 || s.indexOf(sHitung.charAt(2)) > -1 || s.indexOf(sHitung.charAt(3)) > -1) {
                    sHasil.add(sHitung);
                }
            }
        }
        return sHasil;
    }

    /**
     * Builds every ordered pair of the distinct given digits, repeats allowed: "12" gives 11, 12,
     * 21 and 22.
     */
    List<String> TD2D(String sDigit, String sRemoveDigit) {
        String sDigitUse = RemoveDuplicateNumber(sDigit);

        List<String> sHasil = new ArrayList<>();
        if (!sDigitUse.equals("")) {
            String sDigitKepala = sDigitUse;
            for (int iKepala = 0; iKepala <= sDigitKepala.length() - 1; iKepala++) {
                String sDigitEkor = sDigitKepala;
                for (int iEkor = 0; iEkor <= sDigitEkor.length() - 1; iEkor++) {
                    String sHitung = "" + sDigitKepala.charAt(iKepala) + sDigitEkor.charAt(iEkor);
                    sHasil.add(sHitung);
                }
            }

        }
        return sHasil;
    }

    /**
     * For each digit d, ReplaceAll puts d in front of every TD2D pair, giving every 3-digit string
     * over the digits: n digits give n cubed items, so "12" gives 8. Order within each prefix
     * group is not kept.
     */
    List<String> TD3D(String sDigit, String sRemoveDigit) {
        String sDigitUse = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!sDigitUse.equals("")) {
            String sDigitKop = sDigitUse;
            for (int iKop = 0; iKop <= sDigitKop.length() - 1; iKop++) {
                List<String> s2D = TD2D(sDigitKop, sDigitKop.substring(iKop, iKop + 1));
                sHasil.addAll(ReplaceAll(sDigitKop.substring(iKop, iKop + 1), s2D, sDigitKop.substring(iKop, iKop + 1)));
            }
        }
        return sHasil;
    }

    /**
     * Repeats the TD3D step one level up, giving n to the fourth items: "12" gives 16.
     */
    List<String> TD4D(String sDigit, String sRemoveDigit) {
        String sDigitUse = RemoveDuplicateNumber(sDigit);
        List<String> sHasil = new ArrayList<>();
        if (!sDigitUse.equals("")) {
            String sDigitAs = sDigitUse;
            for (int iAs = 0; iAs <= sDigitAs.length() - 1; iAs++) {
                List<String> s3D = TD3D(sDigitAs, sDigitAs.substring(iAs, iAs + 1));
                sHasil.addAll(ReplaceAll(sDigitAs.substring(iAs, iAs + 1), s3D, sDigitAs.substring(iAs, iAs + 1)));
            }
        }
        return sHasil;
    }

    /**
     * Builds every head-and-tail pair and then runs CekMasuk on them. An empty position means all
     * ten digits. For example an empty head, tail "13" and big set give head digits 56789 and 10
     * pairs.
     */
    List<String> Gen2D(String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd, boolean bcbtwin1, boolean bcbtwin2, boolean bcbtwin3) {
        List<String> sHasil = new ArrayList<>();
        if (sKepala.equals("")) {
            sKepala = "0123456789";
        }

        if (sEkor.equals("")) {
            sEkor = "0123456789";
        }

        sKepala = RemoveDuplicateNumber(sKepala);
        sEkor = RemoveDuplicateNumber(sEkor);

        // Size is judged on the second-to-last digit and parity on the last, as in isBig and
        // isEven, so filtering these digit sets first shrinks the product before CekMasuk checks
        // whole strings.
        sKepala = getBigSmallNumber(sKepala, bcbbig, bcbsmall);
        sEkor = getEvenOddNumber(sEkor, bcbeven, bcbodd);

        for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
            for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                String sHitung = "" + sKepala.charAt(iKepala) + sEkor.charAt(iEkor);
                sHasil.add(sHitung);
            }
        }
        return CekMasuk(sHasil, bcbbig, bcbsmall, bcbeven, bcbodd, bcbtwin1, bcbtwin2, bcbtwin3);
    }

    /**
     * Same as Gen2D with a leading position that no size or parity filter touches.
     */
    List<String> Gen3D(String sKop, String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd, boolean bcbtwin1, boolean bcbtwin2, boolean bcbtwin3) {
        List<String> sHasil = new ArrayList<>();
        if (sKop.equals("")) {
            sKop = "0123456789";
        }
        if (sKepala.equals("")) {
            sKepala = "0123456789";
        }
        if (sEkor.equals("")) {
            sEkor = "0123456789";
        }
        sKop = RemoveDuplicateNumber(sKop);
        sKepala = RemoveDuplicateNumber(sKepala);
        sEkor = RemoveDuplicateNumber(sEkor);

        sKepala = getBigSmallNumber(sKepala, bcbbig, bcbsmall);
        sEkor = getEvenOddNumber(sEkor, bcbeven, bcbodd);

        for (int iKop = 0; iKop <= sKop.length() - 1; iKop++) {
            for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
                for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                    sHasil.add("" + sKop.charAt(iKop) + sKepala.charAt(iKepala) + sEkor.charAt(iEkor));
                }
            }
        }
        return CekMasuk(sHasil, bcbbig, bcbsmall, bcbeven, bcbodd, bcbtwin1, bcbtwin2, bcbtwin3);
    }

    /**
     * Same as Gen3D with one more unfiltered leading position and an optional tbCache lookup.
     */
    List<String> Gen4D(String sAs, String sKop, String sKepala, String sEkor, boolean bcbbig, boolean bcbsmall, boolean bcbeven, boolean bcbodd, boolean bcbtwin1, boolean bcbtwin2, boolean bcbtwin3) {
        List<String> sHasil = new ArrayList<>();
        if (sAs.equals("")) {
            sAs = "0123456789";
        }
        if (sKop.equals("")) {
            sKop = "0123456789";
        }
        if (sKepala.equals("")) {
            sKepala = "0123456789";
        }
        if (sEkor.equals("")) {
            sEkor = "0123456789";
        }

        sAs = RemoveDuplicateNumber(sAs);
        sKop = RemoveDuplicateNumber(sKop);
        sKepala = RemoveDuplicateNumber(sKepala);
        sEkor = RemoveDuplicateNumber(sEkor);

        sKepala = getBigSmallNumber(sKepala, bcbbig, bcbsmall);
        sEkor = getEvenOddNumber(sEkor, bcbeven, bcbodd);

        // The key joins the four digit sets after duplicate removal and filtering, so different
        // filter choices get different entries.
        String sSearchCache = sAs + "#" + sKop + "#" + sKepala + "#" + sEkor;
        if (useCache) {
            List<String> sTemp = getCache(54, sSearchCache);
            // An empty result counts as a miss. An empty product is stored as "[]", which getCache
            // deletes on its next read, so it is rebuilt each time.
            if (sTemp.isEmpty()) {
                for (int iAs = 0; iAs <= sAs.length() - 1; iAs++) {
                    for (int iKop = 0; iKop <= sKop.length() - 1; iKop++) {
                        for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
                            for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                                sHasil.add("" + sAs.charAt(iAs) + sKop.charAt(iKop) + sKepala.charAt(iKepala) + sEkor.charAt(iEkor));
                            }
                        }
                    }
                }
                // The unfiltered product is stored, stored under iFrom 54. The twin flags are not
                // part of the key, so keeping the product from before CekMasuk lets one entry
                // serve every twin setting.
                addCache(54, sSearchCache, sHasil);
                sTemp = sHasil;
            }
            // On a hit this is the fixed-size list from getCache; CekMasuk copies into a new list,
            // so the caller never receives it.
            sHasil = sTemp;
        } else {
            for (int iAs = 0; iAs <= sAs.length() - 1; iAs++) {
                for (int iKop = 0; iKop <= sKop.length() - 1; iKop++) {
                    for (int iKepala = 0; iKepala <= sKepala.length() - 1; iKepala++) {
                        for (int iEkor = 0; iEkor <= sEkor.length() - 1; iEkor++) {
                            sHasil.add("" + sAs.charAt(iAs) + sKop.charAt(iKop) + sKepala.charAt(iKepala) + sEkor.charAt(iEkor));
                        }
                    }
                }
            }
        }
        return CekMasuk(sHasil, bcbbig, bcbsmall, bcbeven, bcbodd, bcbtwin1, bcbtwin2, bcbtwin3);

    }

    /**
     * Builds ordered pairs from two different positions of the digit string, after removing the
     * first occurrence of sRemoveDigit. replaceFirst reads its pattern as a regex, and a single
     * digit matches itself. For example "123" gives 12, 13, 21, 23, 31 and 32.
     */
    List<String> Digit2D(String sDigit, String sRemoveDigit) {
        List<String> sHasil = new ArrayList<>();
        String sDigitUse;
        if (!sRemoveDigit.equals("")) {
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }
        if (!sDigitUse.equals("")) {
            String sDigitKepala = sDigitUse;
            for (int iKepala = 0; iKepala <= sDigitKepala.length() - 1; iKepala++) {
                // The tail digits are the string minus the first occurrence of the head digit, so
                // a digit pairs with itself only when it appears twice.
                String sDigitEkor = sDigitKepala.replaceFirst(sDigitKepala.substring(iKepala, iKepala + 1), "");
                for (int iEkor = 0; iEkor <= sDigitEkor.length() - 1; iEkor++) {
                    sHasil.add("" + sDigitKepala.charAt(iKepala) + sDigitEkor.charAt(iEkor));
                }
            }
        }
        return sHasil;
    }

    /**
     * For each digit d, Digit2D runs on the rest with one d removed, and ReplaceAll puts d in
     * front. This gives arrangements of three different positions: "123" gives 123, 132, 213, 231,
     * 312 and 321.
     */
    List<String> Digit3D(String sDigit, String sRemoveDigit) {
        List<String> sHasil = new ArrayList<>();
        String sDigitUse;
        if (!sRemoveDigit.equals("")) {
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }
        if (!sDigitUse.equals("")) {
            String sDigitKop = sDigitUse;
            for (int iKop = 0; iKop <= sDigitKop.length() - 1; iKop++) {
                List<String> s2D = Digit2D(sDigitKop, sDigitKop.substring(iKop, iKop + 1));
                sHasil.addAll(ReplaceAll(sDigitKop.substring(iKop, iKop + 1), s2D, sDigitKop.substring(iKop, iKop + 1)));
            }
        }
        return sHasil;
    }

    /**
     * Repeats the Digit3D step one level up; "1234" gives its 24 arrangements.
     */
    List<String> Digit4D(String sDigit, String sRemoveDigit) {
        List<String> sHasil = new ArrayList<>();
        String sDigitUse;
        if (!sRemoveDigit.equals("")) {
            sDigitUse = sDigit.replaceFirst(sRemoveDigit, "");
        } else {
            sDigitUse = sDigit;
        }
        if (!sDigitUse.equals("")) {
            String sDigitAs = sDigitUse;
            for (int iAs = 0; iAs <= sDigitAs.length() - 1; iAs++) {
                List<String> s3D = Digit3D(sDigitAs, sDigitAs.substring(iAs, iAs + 1));
                sHasil.addAll(ReplaceAll(sDigitAs.substring(iAs, iAs + 1), s3D, sDigitAs.substring(iAs, iAs + 1)));
            }
        }
        return sHasil;
    }

    /**
     * Splits the input with StringToList, which drops exact duplicates and order, trims each item
     * and resizes it to toDigit digits. Trimming happens after duplicates are dropped, so " 12"
     * and "12" can both appear in the output.
     */
    List<String> DigitToDigit(String sAngka, String sDivider, int toDigit) {
        List<String> sHasil = new ArrayList<>();
        int ilength;
        List<String> sTemp;
        sTemp = StringToList(sAngka, sDivider);
        for (String s : sTemp) {
            //cek berapa digit
            s = s.trim();
            ilength = s.length();
            // Any item shorter than 2 or longer than 4 shows a Toast and returns null, dropping
            // items already collected; callers must handle null.
            if (ilength > 4 || ilength < 2) {
                Toast.makeText(context, context.getString(R.string.between2and4, s) , Toast.LENGTH_SHORT).show();
                return null;
            }
            // Longer items keep their last toDigit characters: "1234" to 2 gives "34".
            if (ilength >= toDigit) {
                sHasil.add(s.substring(ilength - toDigit, ilength));
            } else if (toDigit - ilength == 1) {
                for (int i = 0; i <= 9; i++) {
                    sHasil.add(String.valueOf(i) + s);
                }
            } else if (toDigit - ilength == 2) {
                for (int i = 0; i <= 99; i++) {
                    if (i <= 9) {
                        sHasil.add("0" + String.valueOf(i) + s);
                    } else {
                        sHasil.add(String.valueOf(i) + s);
                    }
                }
            }
        }
        return sHasil;
    }

    /**
     * Set only by the constructor and read by DigitToDigit.
     */
    private Context context;

}
