/*
 * Plain holder of public fields that FileHandler writes to and reads from JSON.
 */
package com.cyteza.newpermutation;

public class PmtObj {
    public String sData1,sData2,sData3,sData4;
    public boolean s2D, s3D, s4D, sTwin1, sTwin2, sTwin3, sBig, sSmall, sEven, sOdd;
    public int Opt1,Opt2,Opt3,Opt4;
    public int sAction;
    public int sDivider;
}
