package com.jaltaren.mommyraise.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONArray;
import org.json.JSONObject;

public class IoUtils
{
    // Copies until end of stream; a read or write error is passed on to the caller.
    public static void copyStream(InputStream input, OutputStream output)
            throws Exception
    {
        do
        {
            byte[] buffer = new byte[1024];
            // A read may fill less than the buffer, so only count bytes are written. Neither
            // stream is closed here.
            int count = input.read(buffer, 0, 1024);
            if (count == -1)
                break;
            output.write(buffer, 0, count);
        }
        while (true);
    }

    public static byte[] readBytes(InputStream input)
            throws Exception
    {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        try
        {
            do
            {
                int count = input.read(buffer);
                if (count == -1)
                    break;
                output.write(buffer, 0, count);
            }
            while (true);
        }
        finally
        {
            // The input is closed whether or not its end is reached.
            input.close();
        }
        return output.toByteArray();
    }

    public static JSONArray readJsonArray(InputStream input)
            throws Exception
    {
        return new JSONArray(new String(readBytes(input)));
    }

    public static JSONObject readJsonObject(InputStream input)
            throws Exception
    {
        return new JSONObject(new String(readBytes(input)));
    }

    // Joins two JSON texts: drops the last two characters of the first and the first nine of the second.
    public static JSONObject mergeJsonStreams(InputStream firstInput, InputStream secondInput)
            throws Exception
    {
        String first = readString(firstInput);
        String second = readString(secondInput);
        // Throws if the first text is under two characters or the second is under nine.
        String head = first.substring(0, first.length() - 2);
        String tail = second.substring(9);
        StringBuilder builder = new StringBuilder().append(head);
        // A 33-character first text leaves a 31-character head and gets a comma; a 32-character
        // one leaves 30 and does not.
        if (builder.length() > 30)
            builder.append(",");
        builder.append(tail);
        return new JSONObject(builder.toString());
    }

    public static String readString(InputStream input)
            throws Exception
    {
        // Decoded with the platform default charset, which is UTF-8 on Android.
        return new String(readBytes(input));
    }
}
