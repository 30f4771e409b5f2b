/*
 * Parses a JSON array string of objects into two parallel string arrays, with one value per object
 * for each of two keys, and exposes them by index. The constructor checks its input, builds the
 * JSONArray and calls parseItems, which sizes both arrays to the array length and fills them.
 * Lookups return null for an out-of-range index, a missing key, or when parsing never ran.
 */
package app.pririra.support;

import android.content.Context;

import com.pririra.util.PririRaLog;
import com.pririra.util.StringUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonPairList
{
    private Context context = null;
    private JSONArray jsonItems = null;

    /**
     * count stays 0 if the constructor returns early or parsing fails, so both getters then return
     * null.
     */
    private int count = 0;

    private String[] firstValues = null;
    private String[] secondValues = null;

    private static final String firstKey = StringDecoder.decode("");
    private static final String secondKey = StringDecoder.decode("");

    public int getCount() { return count; }

    public String getFirstValue(int index)
    {
        // For example, count 3 accepts indexes 0 to 2 and returns null for 3; with count 0, every
        // non-negative index is rejected.
        if(index > count - 1)
        {
            return null;
        }

        if(firstValues == null)
        {
            return null;
        }

        return firstValues[index];
    }

    public String getSecondValue(int index)
    {
        if(index > count - 1)
        {
            return null;
        }

        if(secondValues == null)
        {
            return null;
        }

        return secondValues[index];
    }

    /**
     * Returns null instead of throwing when the object is null, lacks the key, or the value cannot
     * be read as a string.
     */
    private String getJsonString(JSONObject jsonObj, String key)
    {
        if(jsonObj == null)
        {
            return null;
        }

        if(!jsonObj.has(key))
        {
            return null;
        }

        try
        {
            return jsonObj.getString(key);
        }
        catch(Exception e)
        {
            PririRaLog.logException(e);
        }

        return null;
    }

    private void parseItems()
    {
        if(jsonItems == null)
        {
            return;
        }

        // count and both arrays are set before the loop, so an element whose getJSONObject fails
        // keeps null in both slots while the other elements are still filled.
        count = jsonItems.length();

        firstValues = new String[count];
        secondValues = new String[count];

        for(int i = 0; i < count; i++)
        {
            try
            {
                JSONObject item = jsonItems.getJSONObject(i);

                firstValues[i] = getJsonString(item, StringDecoder.decode(""));
                secondValues[i] = getJsonString(item, StringDecoder.decode(""));
            }
            catch(Exception e)
            {
                PririRaLog.logException(e);
            }
        }
    }

    public JsonPairList(Context context, String jsonString)
    {
        // An empty string or a null context returns before anything is assigned, leaving count at
        // 0.
        if(StringUtil.isEmpty(jsonString))
        {
            return;
        }

        if(context == null)
        {
            return;
        }

        this.context = context;

        try
        {
            jsonItems = new JSONArray(jsonString);

            parseItems();
        }
        catch(Exception e)
        {
            e.printStackTrace();

            // An exception from the JSONArray constructor skips parseItems, so count stays 0 and
            // every lookup returns null.
            jsonItems = null;
        }
    }
}
