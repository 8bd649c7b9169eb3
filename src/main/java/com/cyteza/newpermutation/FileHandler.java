/*
 * Converts a PmtObj to and from a flat JSON object and stores it as a UTF-8 text file.
 * writeJSONtoFile builds the object with CreateJSON and writes its string form. loadJSONFromFile
 * reads the whole file, parses it and hands it to ReadJSON. Both mapping methods share one fixed
 * set of keys, so a key renamed in one must be renamed in the other or saved files stop loading.
 */
package com.cyteza.newpermutation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

public class FileHandler {

    /**
     * Copies every PmtObj field under a fixed key. Several keys differ from the field names
     * (sTwin1 goes under Opt5, sBig under Opt6, sAction under Opt10), so this table defines the
     * file format.
     */
    public JSONObject CreateJSON(PmtObj sData) throws JSONException {
        JSONObject sjson = new JSONObject();
        sjson.put("Opt1", sData.Opt1);
        sjson.put("Opt2", sData.Opt2);
        sjson.put("Opt3", sData.Opt3);
        sjson.put("Opt4", sData.Opt4);
        sjson.put("Data1", sData.sData1);
        sjson.put("Data2", sData.sData2);
        sjson.put("Data3", sData.sData3);
        sjson.put("Data4", sData.sData4);
        sjson.put("2D", sData.s2D);
        sjson.put("3D", sData.s3D);
        sjson.put("4D", sData.s4D);
        sjson.put("Opt5", sData.sTwin1);
        sjson.put("Opt12", sData.sTwin2);
        sjson.put("Opt13", sData.sTwin3);
        sjson.put("Opt6", sData.sBig);
        sjson.put("Opt7", sData.sSmall);
        sjson.put("Opt8", sData.sEven);
        sjson.put("Opt9", sData.sOdd);
        sjson.put("Opt10",sData.sAction);
        sjson.put("Opt11",sData.sDivider);

        return sjson;
    }

    public PmtObj ReadJSON(JSONObject sjson) throws JSONException {
        PmtObj sData = new PmtObj();
        // Keys are read in the order written. If one is missing or has the wrong type, the stack
        // trace is printed and the object is returned with only the fields read before it; later
        // fields keep their Java defaults (null, false, 0).
        try {
            sData.Opt1 = sjson.getInt("Opt1");
            sData.Opt2 = sjson.getInt("Opt2");
            sData.Opt3 = sjson.getInt("Opt3");
            sData.Opt4 = sjson.getInt("Opt4");
            sData.sData1 = sjson.getString("Data1");
            sData.sData2 = sjson.getString("Data2");
            sData.sData3 = sjson.getString("Data3");
            sData.sData4 = sjson.getString("Data4");
            sData.s2D = sjson.getBoolean("2D");
            sData.s3D = sjson.getBoolean("3D");
            sData.s4D = sjson.getBoolean("4D");
            sData.sTwin1 = sjson.getBoolean("Opt5");
            sData.sTwin2 = sjson.getBoolean("Opt12");
            sData.sTwin3 = sjson.getBoolean("Opt13");
            sData.sBig = sjson.getBoolean("Opt6");
            sData.sSmall = sjson.getBoolean("Opt7");
            sData.sEven = sjson.getBoolean("Opt8");
            sData.sOdd = sjson.getBoolean("Opt9");
            sData.sAction = sjson.getInt("Opt10");
            sData.sDivider = sjson.getInt("Opt11");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sData;
    }

    public PmtObj loadJSONFromFile(String sPath) throws JSONException {
        String json;
        File sFile = new File(sPath);
        try (FileInputStream stream = new FileInputStream(sFile)) {
            FileChannel fc = stream.getChannel();
            // Maps the whole file read-only and decodes it as UTF-8 in one step. An empty file
            // gives an empty string, which the JSONObject constructor below rejects with a
            // JSONException thrown to the caller.
            MappedByteBuffer bb = fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
            json = Charset.forName("UTF-8").decode(bb).toString();
        } catch (IOException ex) {
            ex.printStackTrace();
            // A missing or unreadable file yields null rather than an exception, so callers must
            // check the result.
            return null;
        }
        return ReadJSON(new JSONObject(json));
    }


    public void writeJSONtoFile(File sfile, PmtObj sData){
        FileOutputStream foutstream = null;
        Writer writer = null;
        try{
            foutstream = new FileOutputStream(sfile);
            // Encodes as UTF-8 to match the charset loadJSONFromFile decodes with. Any failure,
            // including a JSONException from CreateJSON, is only printed, so the caller is not
            // told that the save failed.
            writer = new OutputStreamWriter(foutstream,"UTF-8");
            JSONObject sjson = CreateJSON(sData);
            writer.write(sjson.toString());
            writer.flush();

        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        finally {
            if (foutstream != null)
                try {
                    foutstream.close();
                } catch (IOException e) {
                }
            if (writer != null)
                try {
                    writer.close();
                } catch (IOException e) {
                }
        }
    }

}
