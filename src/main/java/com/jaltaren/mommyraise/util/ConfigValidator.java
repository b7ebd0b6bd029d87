package com.jaltaren.mommyraise.util;

import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ConfigValidator
{
    // True when endDate, a yyyy-MM-dd date, lies before today; an unreadable date is not expired.
    public static boolean isExpired(Context context, String endDate)
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try
        {
            return format.parse(endDate).before(format.parse(format.format(new Date())));
        }
        catch (ParseException e)
        {
            return false;
        }
    }
}
