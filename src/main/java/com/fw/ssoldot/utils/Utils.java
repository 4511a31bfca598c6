/*
 * Formats numbers, prices, phone numbers and dates, builds relative-time labels from the parts
 * getTimeDiffParts returns, looks up resources by name or id (logging a NotFoundException and
 * falling back to an empty or default value), and styles text spans for mentions, links and
 * keywords. The blocked-user helpers read UserSession's blocked id list, and the list filters
 * remove matching entries in place and return the list they were given. sendBroadcastAction and
 * sendBlockUserAdd reach receivers added by registerReceiver through LocalBroadcastManager.
 * saveStringList and loadStringList share one JSON-array format in the default SharedPreferences,
 * and getDeviceId caches its id in PrefStore.
 */
package com.fw.ssoldot.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.icu.util.TimeZone;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.FacebookSdk;
import com.fw.ssoldot.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.Normalizer;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import app.constants.DateDisplayFormat;
import app.constants.EventStatus;
import app.constants.PreferenceKey;
import app.constants.ItemAction;

import app.model2.Bookmark;
import app.model2.TalkItem;
import app.model2.TalkRoom;
import app.model2.Brand;
import app.model2.Comment;
import app.model2.CollectibleItem;

import org.json.JSONArray;
import org.json.JSONException;

import app.core.PrefStore;
import app.core.UserSession;

import app.common.AppDialogBuilder;
import app.navigation.MainNavigator;
import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import app.analytics.ResultCallback;

/**
 * 유틸성 함수 인터페이스
 */
public interface Utils {

    /**
     * String 을 별표(*) 처리 하여 리턴
     */
    static String maskText(String string) {
        // A string of length 0 or 1 becomes a single star, and a null string throws
        // NullPointerException here, before any check.
        if (string.length() < 2) {
            return "*";
        }
        String firstChar;
        String lastChar;
        firstChar = string.substring(0, 1);
        if (string.length() >= 2) {
            if (string.length() == 2) {
                return firstChar + "*";
            } else {
                // In this branch the length is at least 3, so endStringIndex starts at 2 or more
                // and is then set to 1, making lastChar the final character.
                int endStringIndex = string.length() - 1;
                if (endStringIndex >= 0) {
                    endStringIndex = 1;
                }
                lastChar = string.substring(string.length() - endStringIndex);
                String starString = "";
                // One star is added for each position strictly between the first and last
                // characters, so "abc" becomes "a*c" and "abcd" becomes "a**d".
                for (int i = 0; i < string.length(); i++) {
                    if (i > 0 && i < string.length() - 1) {
                        starString = starString + "*";
                    }
                }
                return firstChar + starString + lastChar;
            }
        }
        return "*";
    }

    static boolean isWithinElapsed(Date dateBefore, int interval, TimeUnit unit) {

        // A missing start date counts as not within the interval.
        if (dateBefore == null)
            return false;

        Date dateAfter = new Date();
        // A start date in the future gives a negative difference, which is below any positive
        // interval, so the method returns true for it.
        long diff = dateAfter.getTime() - dateBefore.getTime(); //result in milliseconds
        long diffInUnit;
        // The cases have no break, so each unit also runs every division below it: HOURS divides
        // by 60, 60 and 1000. For 90 minutes ago with HOURS and interval 24: 5,400,000 ms gives
        // 90,000, then 1,500, then 1 hour, and 24 > 1 returns true. Units other than these four
        // skip the switch and return false.
        switch (unit) {
            case DAYS:
                diff /= 24;
            case HOURS:
                diff /= 60;
            case MINUTES:
                diff /= 60;
            case SECONDS:
                diffInUnit = diff / 1000;
                return interval > diffInUnit ? true : false;
        }

        return false;
    }

    /**
     * 값을 단위로 나눠서 10000 이상은 k, m, b 단위로 보여주는 함수
     * 10000 미만은 ###,###
     */
    static String formatCountShort(long viewCount) {
        // Negative counts take the first branch, where DecimalFormat keeps the minus sign, for
        // example -5 becomes "-5".
        String tempText = "";
        if (viewCount < 10000) {
            tempText = new DecimalFormat("###,###")
                    .format(viewCount);
        } else if (viewCount >= 10000 && viewCount < 100000) {
            long tmpQ = viewCount / 1000;
            long tmpR = viewCount % 1000;
            // tmpR / 100 is long division, so the decimal digit is cut off before Math.round sees
            // it: 12,345 and 12,399 both become "12.3k".
            tempText = tmpQ + "." + Math.round(tmpR / 100) + "k";
        } else if (viewCount >= 100000 && viewCount < 1000000) {
            long tmpQ = viewCount / 1000;
            long tmpR = viewCount % 1000;
            tempText = tmpQ + "." + Math.round(tmpR / 100) + "k";
        } else if (viewCount >= 1000000 && viewCount < 10000000) {
            long tmpQ = viewCount / 1000000;
            long tmpR = viewCount % 1000000;
            // For millions the digit comes from the remainder divided by 100,000, so 2,750,000
            // becomes "2.7m".
            tempText = tmpQ + "." + Math.round(tmpR / 100000) + "m";
        } else if (viewCount >= 10000000 && viewCount < 100000000) {
            long tmpQ = viewCount / 1000000;
            long tmpR = viewCount % 1000000;
            tempText = tmpQ + "." + Math.round(tmpR / 100000) + "m";
        } else if (viewCount >= 100000000 && viewCount < 1000000000) {
            long tmpQ = viewCount / 1000000;
            long tmpR = viewCount % 1000000;
            tempText = tmpQ + "." + Math.round(tmpR / 100000) + "m";
        } else if (viewCount >= 1000000000) {
            long tmpQ = viewCount / 1000000000;
            // From one billion up only whole billions are shown, with no decimal digit:
            // 3,400,000,000 becomes "3b".
            tempText = tmpQ + "b";
        } else {
            tempText = viewCount + "";
        }

        return tempText;
    }

    /**
     * 브랜드명 붙이기
     */
    static String joinTitles(ArrayList<Brand> list) {
        // A null or empty list gives an empty string.
        String str = "";
        if (list != null && !list.isEmpty()) {
            if (list.size() == 1) {
                str = list.get(0).getName();
            } else if (list.size() > 1) {
                for (int i = 0; i < list.size(); i++) {
                    // " X " is appended after every name except the last, so names A, B and C give
                    // "A X B X C".
                    str += (list.size() - 1 > i ? list.get(i).getName() + " X " : list.get(i).getName());
                }
            }
        }
        return str;
    }

    /**
     * 자릿수 쉼표 찍기
     */

    static String formatWon(long price) {
        // The "#,###" pattern groups by thousands, so 1234567 becomes "1,234,567" before the fixed
        // suffix character is appended.
        DecimalFormat dpFormat = new DecimalFormat("#,###");
        String dpPrice = dpFormat.format(price);

        return dpPrice + "\uc6d0";
    }

    /**
     * ContextCompat 을 이용하여 색상 이름으로 색상 값을 찾아 리턴하는 함수
     */
    static int getColorResId(Context context, String name) {
        // The name is resolved to a colour resource id in the app's own package and then to a
        // colour value. getIdentifier returns 0 for an unknown name, and ContextCompat.getColor(0)
        // throws Resources.NotFoundException, which the catch below turns into the default return.
        int resourceId = 0;
        if (context.getResources() == null) {
            return R.color.design_default_color_primary;
        }
        try {
            resourceId = context.getResources().getIdentifier(name, "color", context.getPackageName());
            return ContextCompat.getColor(context, resourceId);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources color NotFound : " + e);
        }
        return R.color.design_default_color_primary;
    }

    /**
     * String text 에 밑줄을 긋는 함수
     */
    static SpannableString underlineText(String text) {
        SpannableString spanString = new SpannableString(text);
        // Flags 0 attach the underline to the whole current text, from 0 to its length.
        spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
        return spanString;
    }

    /**
     * String phoneNumber를 하이픈('-')을 넣어 리턴하는 함수
     *
     * @return String
     */
    static String formatPhoneNumber(String phoneNumber) {
        // Numbers of three characters or fewer come back unchanged; a null argument throws
        // NullPointerException.
        if (phoneNumber.length() > 3) {
            String hyphenated = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3);

            // hyphenated is one longer than the input, so this branch is for inputs of 11 or more
            // characters: "01012345678" becomes "010-1234-5678".
            if (hyphenated.length() > 11) {
                phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 7) + "-" + phoneNumber.substring(7);
            } else if (hyphenated.length() > 7) {
                phoneNumber = phoneNumber.substring(0, 3) + "-" + phoneNumber.substring(3, 6) + "-" + phoneNumber.substring(6);
            } else {
                phoneNumber = hyphenated;
            }
        }
        return phoneNumber;
    }

    /**
     * LocalBroadcastManager를 이용하여 BroadcastReceiver Action을 보내는 함수
     */
    static void sendBroadcastAction(Context context, String action) {
        // The intent carries only the action and no extras, and it reaches only receivers
        // registered on the same LocalBroadcastManager, such as those added by registerReceiver.
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * String의 숫자를 3형태의 단위로 바꿔주는 함수
     *
     * @return String
     */
    static String formatCompactNumber(String viewCount) {
        // Non-numeric text throws NumberFormatException here, and null throws
        // NullPointerException.
        double count = Double.parseDouble(viewCount);
        final boolean isNegative = (count < 0);
        final double returnValue;
        if (isNegative) {
            returnValue = count * -1;
        } else {
            returnValue = count;
        }
        final String sign = isNegative ? "-" : "";
        final int returnValueInt = (int) returnValue;
        String retStr = "";
        // The branches test the signed count, so any negative value falls through to the last
        // branch and is shown whole: "-5000" becomes "-5000".
        if (count > 100000000000.00) {
            // Math.floor keeps only the leading digit of each band, and the suffix supplies the
            // zeros: "25000" becomes "20K", "150000" becomes "100K" and "1234567" becomes "1M".
            retStr = (int) Math.floor(returnValue / 100000000000.00) + "00B";
        } else if (count > 10000000000.00) {
            retStr = (int) Math.floor(returnValue / 10000000000.00) + "0B";
        } else if (count > 1000000000.00) {
            retStr = (int) Math.floor(returnValue / 1000000000.00) + "B";
        } else if (count > 100000000.00) {
            retStr = (int) Math.floor(returnValue / 100000000.00) + "00M";
        } else if (count > 10000000.00) {
            retStr = (int) Math.floor(returnValue / 10000000.00) + "0M";
        } else if (count > 1000000.00) {
            retStr = (int) Math.floor(returnValue / 1000000.00) + "M";
        } else if (count > 100000.00) {
            retStr = (int) Math.floor(returnValue / 100000.00) + "00K";
        } else if (count > 10000.00) {
            retStr = (int) Math.floor(returnValue / 10000.00) + "0K";
        } else if (count > 1000.00) {
            retStr = (int) Math.floor(returnValue / 1000.00) + "K";
        } else {
            // Values up to 1000 are truncated to int, so "12.7" becomes "12" and "1000" stays
            // "1000", because the tests are strict.
            retStr = returnValueInt + "";
        }
        return viewCount != null ? sign + retStr : "";
    }

    /**
     * A null prevDate throws NullPointerException, and a future date makes every part negative.
     */
    static Map<String, Long> getTimeDiffParts(Date prevDate) {
        Map<String, Long> result = new HashMap<>();
        Date currentDate = new Date();
        // Every part comes from this one millisecond difference. Days are whole days, and hours,
        // minutes and seconds are the remainders within the next larger unit: 1 day 2 h 3 min 4 s
        // ago gives an interval of 93,784,000 and the parts 1, 2, 3 and 4.
        long diff = currentDate.getTime() - prevDate.getTime(); //result in milliseconds
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000) % 60;
        long diffHours = diff / (60 * 60 * 1000) % 24;
        long diffDays = diff / (24 * 60 * 60 * 1000);

        // "interval" keeps the raw millisecond difference, so callers can compare exact durations
        // without recombining the parts.
        result.put("interval", diff);
        result.put("days", diffDays);
        result.put("hours", diffHours % 60);
        result.put("minutes", diffMinutes % 60);
        result.put("seconds", diffSeconds % 60);

        return result;
    }

    /**
     * Entries whose author is blocked are removed from dstList itself, and dstList is returned.
     * When a removed entry has type "parent", the entries after it are removed too, up to the next
     * "parent". With [P1 by a blocked user, R1, R2, P2, R3], the result is [P2, R3]. A null
     * blocked list returns the list untouched.
     */
    static ArrayList<Comment> filterBlockedItems(ArrayList<Comment> dstList) {

        ArrayList<Comment> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null) {
            return dstList;
        } else {
            rslt = dstList;
        }
        boolean remove = false;
        for (int i = 0; i != dstList.size(); i++) {
            Comment data = dstList.get(i);
            if (remove) {
                // A new "parent" ends the run of removed replies, and that parent is then checked
                // against the blocked ids like any other entry.
                if (data.getCommentType().equals("parent")) {
                    remove = false;
                } else {
                    // After remove(i), the next entry moves to index i, so i-- makes the loop's
                    // i++ visit it instead of skipping it. The loop tests i != size, so it stops
                    // once the shrinking list is used up.
                    dstList.remove(i);
                    i--;
                    continue;
                }
            }
            for (int item : blockedIds) {
                if (data.getUser().getId() == item) {
                    if (data.getCommentType().equals("parent")) {
                        remove = true;
                    }
                    dstList.remove(i);
                    i--;
                    break;
                }
            }
        }
        rslt = dstList;

        return rslt;
    }

    /**
     * The largest non-zero unit is used: under 7 days shows days, under 365 days shows whole weeks
     * (10 days gives 1 week), and from 365 days whole years. Under a day it shows hours, then
     * minutes, then seconds.
     */
    static String getTimeAgo(Context context, Date prevDate) {
        Map<String, Long> diffTime = getTimeDiffParts(prevDate);
        long diffSeconds = diffTime.get("seconds");
        long diffMinutes = diffTime.get("minutes");
        long diffHours = diffTime.get("hours");
        long diffDays = diffTime.get("days");

        String retStr;
        if (diffDays != 0) {
            if (diffDays < 7) {
                // 1주일 이내
                retStr = diffDays + Utils.getStringById(context, R.string.ago_day);
            } else if (diffDays < 365) {
                retStr = (diffDays / 7) + Utils.getStringById(context, R.string.ago_week);
            } else {
                retStr = (diffDays / 365) + Utils.getStringById(context, R.string.ago_year);
            }
        } else {
            if (diffHours != 0) {
                retStr = diffHours + Utils.getStringById(context, R.string.ago_hour);
            } else {
                if (diffMinutes != 0) {
                    retStr = diffMinutes + Utils.getStringById(context, R.string.ago_minute);
                } else {
                    // A difference of 0 or 1 second, and any negative one, is shown as 1 second,
                    // so the label never reads zero.
                    long secondsAgo = diffSeconds <= 1 ? 1 : diffSeconds;
                    retStr = secondsAgo + Utils.getStringById(context, R.string.ago_second);
                }
            }
        }

        return retStr;
    }

    /**
     * A null name, missing resources or an unknown name all give "". getIdentifier returns 0 for
     * an unknown name, and getString(0) throws the NotFoundException caught below.
     */
    static String getStringByName(Context context, String name) {
        if (context.getResources() == null || name == null) {
            return "";
        }
        try {
            int resourceId = context.getResources().getIdentifier(name, "string", context.getPackageName());
            return context.getString(resourceId);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources string NotFound : " + e);
        }
        return "";
    }

    static void shareText(Activity activity, String uriString, String message) {
        // android내에 있는 sharetarget을 찾기 위함
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, uriString);

        // 브라우져용 intent
        Intent intentBrowserImp = new Intent();
        intentBrowserImp.setAction(Intent.ACTION_VIEW);
        intentBrowserImp.setData(Uri.parse(uriString));

        // message is a string resource name, not the title text: it is resolved through
        // getStringByName, and an unknown name gives an empty chooser title.
        Intent chooserIntent = Intent.createChooser(sendIntent, Utils.getStringByName(activity, message));
        // Adding the VIEW intent as an initial intent lists the apps that can open the link
        // alongside the share targets in the same chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intentBrowserImp});

        activity.startActivity(chooserIntent);
    }

    // EditText 의 키보드를 숨기는 함수
    static void hideKeyboard(Context context, EditText editText) {
        // The flags 0 hide the keyboard whatever way it was shown. The EditText must be attached
        // to a window so that it has a token to pass.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Date 형식을 "#분 전", "#시간 전", "#일 전", "#주 전"으로 리턴하는 함수
     *
     * @return String
     */
    static String getShortTimeAgo(Context context, Date date) {
        // Picks units the same way as getTimeAgo, using the short_* strings instead; for example,
        // 3 hours 20 minutes ago gives 3 followed by short_hour.
        Map<String, Long> diffTime = getTimeDiffParts(date);
        long diffSeconds = diffTime.get("seconds");
        long diffMinutes = diffTime.get("minutes");
        long diffHours = diffTime.get("hours");
        long diffDays = diffTime.get("days");

        String retStr;
        if (diffDays != 0) {
            if (diffDays < 7) {
                // 1주일 이내
                retStr = diffDays + Utils.getStringById(context, R.string.short_day);
            } else if (diffDays < 365) {
                retStr = (diffDays / 7) + Utils.getStringById(context, R.string.short_week);
            } else {
                retStr = (diffDays / 365) + Utils.getStringById(context, R.string.short_year);
            }
        } else {
            if (diffHours != 0) {
                retStr = diffHours + Utils.getStringById(context, R.string.short_hour);
            } else {
                if (diffMinutes != 0) {
                    retStr = diffMinutes + Utils.getStringById(context, R.string.short_minute);
                } else {
                    long secondsAgo = diffSeconds <= 1 ? 1 : diffSeconds;
                    retStr = secondsAgo + Utils.getStringById(context, R.string.short_second);
                }
            }
        }

        return retStr;

    }

    static String formatSignedNumber(String viewCount) {
        // "NaN" parses to NaN, so isNegative and count > 0 are both false and the sign is empty.
        // Empty or non-numeric text throws NumberFormatException here.
        double count = Double.parseDouble(viewCount);
        final boolean isNegative = (count < 0);
        final double returnValue;
        if (isNegative) {
            returnValue = count * -1;
        } else {
            returnValue = count;
        }
        final String sign = isNegative ? "-" : count > 0 ? "+" : "";
        String retStr = "0.00";

        if (!viewCount.equals("") && !viewCount.equals("NaN")) {
            // Unlike formatCompactNumber, the bands test the absolute value, and the sign is added
            // back afterwards: "-25000" becomes "-20K" and "1500" becomes "+1K". The (int) cast
            // truncates toward zero.
            if (returnValue > 100000000000.00) {
                retStr = (int) (returnValue / 100000000000.00) + "00B";
            } else if (returnValue > 10000000000.00) {
                retStr = (int) (returnValue / 10000000000.00) + "0B";
            } else if (returnValue > 1000000000.00) {
                retStr = (int) (returnValue / 1000000000.00) + "B";
            } else if (returnValue > 100000000.00) {
                retStr = (int) (returnValue / 100000000.00) + "00M";
            } else if (returnValue > 10000000.00) {
                retStr = (int) (returnValue / 10000000.00) + "0M";
            } else if (returnValue > 1000000.00) {
                retStr = (int) (returnValue / 1000000.00) + "M";
            } else if (returnValue > 100000.00) {
                retStr = (int) (returnValue / 100000.00) + "00K";
            } else if (returnValue > 10000.00) {
                retStr = (int) (returnValue / 10000.00) + "0K";
            } else if (returnValue > 1000.00) {
                retStr = (int) (returnValue / 1000.00) + "K";
            } else {
                // Values up to 1000 keep two decimals, so "12.5" becomes "+12.50" and "0" becomes
                // "0.00" with no sign. String.format without a Locale uses the default locale,
                // which may print a comma as the decimal separator.
                retStr = String.format("%.2f", returnValue);
            }

            return sign + retStr;

        } else {
            return retStr;
        }
    }

    /**
     * KEY로 저장된 ArrayList<String>을 불러오는 함수
     *
     * @return ArrayList<String>
     */
    static ArrayList<String> loadStringList(Context context, String preferenceKey) {
        // Reads the JSON array text that saveStringList wrote under the same key. A missing key
        // gives an empty list, and text that is not a JSON array is logged and also gives an empty
        // list, because the JSONArray constructor throws before any element is added.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String jsonString = prefs.getString(preferenceKey, null);

        ArrayList<String> searchList = new ArrayList<>();
        if (jsonString != null) {
            try {
                JSONArray jsonArray = new JSONArray(jsonString);

                for (int i = 0; i < jsonArray.length(); i++) {
                    searchList.add(jsonArray.optString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return searchList;
    }

    static File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between the prefix and ".jpg" and creates an empty
        // file, so each call makes a new file. It throws IOException when the Pictures directory
        // cannot be written.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        return image;
    }

    static String formatDate(Date date, Optional<String> format) {
        // An empty Optional selects the "yyyy-MM-dd HH:mm:ss" pattern, and formatting uses the
        // default locale and time zone. Passing a null Optional throws NullPointerException.
        return new android.icu.text.SimpleDateFormat(format.orElse("yyyy-MM-dd HH:mm:ss")).format(date);
    }

    static int spToPx(Context context, int sp) {
        // Scaling by sp follows the user's font size setting, and the cast truncates: 14 sp at a
        // scale of 2.0 gives 28.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    static boolean isVersionLower(String version, String newVersion) {

        // Double quotes are removed only from newVersion, and the equals check below compares
        // version with the unstripped text.
        String strippedVersion = newVersion.replace("\"", "");

        String[] current = version.split("\\.");
        String[] latest = strippedVersion.split("\\.");

        boolean updateRequired = false;

        if (!version.equals(newVersion)) {
            // Only three-part versions are compared, and any other shape returns false. The first
            // part that differs decides the result: "1.2.3" against "1.3.0" differs at the second
            // part, and 2 < 3 returns true. Parts that are not integers throw
            // NumberFormatException.
            if (current.length == 3 && latest.length == 3) {
                for (int i = 0; i < current.length; i++) {
                    if (Integer.parseInt(current[i]) != Integer.parseInt(latest[i])) {
                        updateRequired = Integer.parseInt(current[i]) < Integer.parseInt(latest[i]);
                        break;
                    }
                }
            }
        }

        return updateRequired;
    }

    static void highlightMentions(Context context, TextView text, String contents) {
        SpannableString mentionSpannable = new SpannableString(contents);

        int startIndex = -1;
        int endIndex = -1;

        String highlight = "@";
        String space = " ";

        // Each '@' starts a mention, and a later '@' before any end restarts it there. A space, a
        // newline or the last character ends the mention and colours it.
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) == highlight.charAt(0)) {
                startIndex = i;
            } else if (contents.charAt(i) == space.charAt(0) || contents.charAt(i) == '\n' || (i == contents.length() - 1 && startIndex != -1)) {
                if (startIndex != -1) {
                    endIndex = i;

                    // At the last character the end moves one place on, so the final character is
                    // inside the span: "hi @kim" colours "@kim" through to the end.
                    if (i == contents.length() - 1) endIndex++;

                    // The colour is looked up by the resource name "bright_blue" through
                    // getColorResId. The start index is then reset, so later text is not coloured
                    // until another '@' appears.
                    mentionSpannable.setSpan(new ForegroundColorSpan(getColorResId(context, "bright_blue")), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = -1;
                }
            }
        }

        text.setMovementMethod(LinkMovementMethod.getInstance());        // 링크 클릭시 웹뷰 실행을 위해 필요
        text.setText(mentionSpannable);

    }

    /** Colours mentions as highlightMentions does and makes web links tappable, a tap opening through MainNavigator.openUrl. */
    static void setLinkText(Context context, TextView text, String contents) {
        // highlightMentions must run first, because it calls setText, which would drop the link
        // spans if linkify had already added them.
        highlightMentions(context, text, contents);
        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, text).setOnLinkClickListener((textView, url) -> {
            // The cast requires the context to be a FragmentActivity, and a plain Context throws
            // ClassCastException on a tap. Returning true marks the click as handled.
            MainNavigator.getInstance().openUrl((FragmentActivity) context, url);
            return true;
        });
        // Runs after linkify so that the URL spans it added exist to be swapped for
        // URLSpanNoUnderline.
        replaceUrlSpans((Spannable) text.getText());
    }

    /**
     * Arguments alternate key and value, so ("id", 3, "name", "a") gives {id=3, name=a}. Keys go
     * through String.valueOf, so a null key becomes "null", and a repeated key keeps its last
     * value. An odd argument count throws ArrayIndexOutOfBoundsException at params[i + 1].
     */
    static HashMap<String, Object> mapOfValues(Object... params) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2)
            map.put(String.valueOf(params[i]), params[i + 1]);
        return map;
    }

    static String formatInt(int viewCount) {
        return new DecimalFormat("###,###").format(viewCount);
    }

    static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // requireNonNull throws NullPointerException if the context returns no window service. The
        // metrics describe the default display in pixels, and the result is {width, height}.
        Display display = ((WindowManager) Objects.requireNonNull(context.getSystemService(Context.WINDOW_SERVICE))).getDefaultDisplay();

        display.getMetrics(dm);

        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Returns null, not an empty array, when the resources are missing or the id is not found, so
     * callers must check.
     */
    static String[] getStringArray(Context context, int id) {
        if (context.getResources() == null) {
            return null;
        }

        try {
            return context.getResources().getStringArray(id);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources string NotFound : " + e);
        }
        return null;
    }

    // long 에 자릿수 쉼표를 찍어 리턴하는 함수
    static String formatLong(long viewCount) {
        return new DecimalFormat("###,###").format(viewCount);
    }

    /**
     * timeStamp is read as a remaining duration in milliseconds, not a point in time.
     */
    static String formatDday(long timeStamp, DateDisplayFormat dateFormat) {
        long diff = timeStamp; //result in milliseconds
        long diffSeconds = diff / 1000;
        long diffMinutes = diff / (60 * 1000);
        long diffHours = diff / (60 * 60 * 1000);
        long diffDays = diff / (24 * 60 * 60 * 1000);

        if (dateFormat == DateDisplayFormat.withoutTime) {
            // withoutTime shows whole days left, for example 2.5 days gives "D-2", and less than
            // one day gives "D-DAY".
            return "D-" + (diffDays != 0 ? diffDays : "DAY");
        } else if (dateFormat == DateDisplayFormat.lessThanAnHour) {
            // lessThanAnHour shows only minutes and seconds within the hour, zero-padded, as "MM :
            // SS".
            return String.format(Locale.getDefault(), "%02d : %02d", diffMinutes % 60, diffSeconds % 60);
        } else {
            if (diffDays != 0) {
                // With a full date and at least a day left, exactly one day shows "D-1", while 2
                // or more whole days are shown one higher: 2.5 days gives diffDays 2 and "D-3".
                return diffDays == 1 ? "D-" + diffDays : "D-" + (diffDays + 1);
            }
            // Under one day, 3,725,000 ms gives "01 : 02 : 05". Hours are always below 24 here, so
            // the % 60 does not change them.
            return String.format(Locale.getDefault(), "%02d : %02d : %02d", diffHours % 60, diffMinutes % 60, diffSeconds % 60);
        }
    }

    /**
     * Bitmap 이미지를 앱 내부 디렉터리에 저장하고 디렉터리 경로를 리턴하는 함수
     */
    static String saveProfileImage(Bitmap bitmap) {

        String fileName = "profile.jpg";
        // Uses the FacebookSdk application context, so that SDK must already be initialized.
        // getDir returns a private directory that it creates on first use.
        ContextWrapper cw = new ContextWrapper(FacebookSdk.getApplicationContext());
        File directory = cw.getDir("imageDir", Context.MODE_PRIVATE);
        // Each call writes to the same file name, so a new image replaces the previous one.
        File myPath = new File(directory, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myPath);
            // Quality 100 is the highest setting, and any failure here is only printed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Returns the directory's path, not the file's path, and returns it even when writing
        // failed, so callers append "profile.jpg" themselves.
        return directory.getAbsolutePath();
    }

    /**
     * 전화번호에 -(하이픈) 처리하여 리턴 하는 함수
     */
    static String formatPhoneWithDashes(String value) {
        // The first group takes "02" or any three digits, the middle group 3 or 4 digits and the
        // last group exactly 4: "0212345678" becomes "02-1234-5678" and "01012345678" becomes
        // "010-1234-5678". Input that does not match comes back unchanged.
        String regex = "(^02|[0-9]{3})([0-9]{3,4})([0-9]{4})$";

        if (value == null) {
            return "";
        } else {
            // Eight digits split 4-4 ("12345678" becomes "1234-5678"), and twelve digits split
            // 4-4-4, ahead of the general pattern.
            if (value.length() == 8) {
                return value.replaceFirst("^([0-9]{4})([0-9]{4})$", "$1-$2");
            } else if (value.length() == 12) {
                return value.replaceFirst("(^[0-9]{4})([0-9]{4})([0-9]{4})$", "$1-$2-$3");
            }
            return value.replaceFirst(regex, "$1-$2-$3");
        }
    }

    static void showRetryDialog(Context context, ResultCallback<Boolean> callback) {
        // The button labelled error_retry_btn is added as the cancel button and reports true, and
        // the positive button labelled dialog_cancel reports false, so true always means retry.
        AppDialogBuilder.createDialogWithMessage(
                context,
                getStringById(context, R.string.error_retry_title),
                getStringById(context, R.string.error_retry_message)
        ).addCancelWithListener(getStringById(context, R.string.error_retry_btn), ret -> callback.onResult(true))
                .addPositive(getStringById(context, R.string.dialog_cancel), ret -> callback.onResult(false))
                .showDialog();
    }

    /**
     * Same in-place removal as filterBlockedItems, but with no parent and reply handling. It
     * returns early when the blocked list is null or empty, and it calls getUser().getId() on
     * every entry while blocked ids exist.
     */
    static ArrayList<CollectibleItem> filterOutBlockedItems(ArrayList<CollectibleItem> dstList) {
        ArrayList<CollectibleItem> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null || blockedIds.size() == 0) {
            return dstList;
        } else {
            rslt = dstList;
        }
        for (int i = 0; i != dstList.size(); i++) {
            CollectibleItem data = dstList.get(i);
            for (int item : blockedIds) {
                if (data.getUser().getId() == item) {
                    dstList.remove(i);
                    i--;
                    break;
                }

            }
        }
        rslt = dstList;
        return rslt;
    }

    /**
     * Same in-place removal and early return as filterOutBlockedItems, applied to talk items.
     */
    static ArrayList<TalkItem> filterOutBlockedTalkItems(ArrayList<TalkItem> dstList) {
        ArrayList<TalkItem> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null || blockedIds.size() == 0) {
            return dstList;
        } else {
            rslt = dstList;
        }
        for (int i = 0; i != dstList.size(); i++) {
            TalkItem data = dstList.get(i);
            for (int item : blockedIds) {
                if (data.getUser().getId() == item) {
                    dstList.remove(i);
                    i--;
                    break;
                }

            }
        }
        rslt = dstList;
        return rslt;
    }

    static int dpToPx(Context context, int dp) {
        Resources r = context.getResources();
        // Scaling by display density truncates, so 16 dp at a density of 2.625 gives 42.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }

    static void registerReceiver(Context context, BroadcastReceiver receiver, String action) {
        // This is the registration side for sendBroadcastAction and sendBlockUserAdd, and the
        // intent filter matches only the one action given.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(action));

    }

    /**
     * Date 형태의 객체가 현재와 같은 년도가 맞는지 리턴하는 함수
     */
    static boolean isSameYear(Date date) {
        // Both calendars use the default time zone, so a date near midnight on New Year can count
        // as a different year in another zone.
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
    }

    static Date parseDate(String inputDate, Optional<String> format) {
        if (inputDate == null || inputDate.isEmpty()) {
            return null;
        }
        Date date = null;
        try {
            // An empty Optional selects a pattern with milliseconds and a numeric zone offset. A
            // parse failure is logged and returns null, as does empty or null input.
            String dateFormat = format.orElse("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            date = new android.icu.text.SimpleDateFormat(dateFormat).parse(inputDate);
        } catch (ParseException e) {
            Log.e("ERROR", "[Utils stringToDate] " + e.getMessage());
        }
        return date;
    }

    static int getScreenHeight() {
        // Reads the application resources through FacebookSdk, so the SDK must be initialized, and
        // the height is in pixels.
        Resources resources = FacebookSdk.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }

    static Drawable getDrawableByName(Context context, String name) {
        int resourceId = 0;
        if (context.getResources() == null) {
            return null;
        }
        try {
            // An unknown name gives id 0, and ContextCompat.getDrawable(0) throws
            // NotFoundException, which leads to the "ic_noimage" fallback below.
            resourceId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            return ContextCompat.getDrawable(context, resourceId);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources drawable NotFound : " + e);
        }
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier("ic_noimage", "drawable", context.getPackageName()));
    }

    /**
     * Date 객체를 Calendar객체로 변환해 리턴하는 함수
     *
     * @return Calendar
     */
    static Calendar toCalendar(Date date) {
        // The calendar uses the default time zone and locale.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    static void toggleActivityKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if(imm!=null)
        {
            // Without a focused view there is no window token, so the keyboard is left as it is.
            View v = activity.getWindow().getCurrentFocus();
            if(v!=null)
            {
                imm.toggleSoftInputFromWindow(v.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    static int getStyleId(Context context, String styleResName) {
        // Returns 0 when no style with that name exists in the app's package.
        return context.getResources().getIdentifier(styleResName, "style", context.getPackageName());
    }

    static String getAndroidVersionName() {
        String version = "UNKNOWN_VERSION";
        String[] codenames = {"ANDROID BASE", "ANDROID BASE 1.1", "CUPCAKE", "DONUT", "ECLAIR", "ECLAIR_0_1", "ECLAIR_MR1", "FROYO", "GINGERBREAD", "GINGERBREAD_MR1", "HONEYCOMB", "HONEYCOMB_MR1", "HONEYCOMB_MR2", "ICE_CREAM_SANDWICH", "ICE_CREAM_SANDWICH_MR1", "JELLY_BEAN", "JELLY_BEAN", "JELLY_BEAN", "KITKAT", "KITKAT", "LOLLIPOP", "LOLLIPOP_MR1", "MARSHMALLOW", "NOUGAT", "NOUGAT", "OREO", "OREO", "PIE", "Q"};

        String release = Build.VERSION.RELEASE;
        int SDKrelease = Build.VERSION.SDK_INT;

        // The table is indexed by SDK_INT - 1 and has 29 entries. SDK 28 reads entry 27, "PIE",
        // giving "Android <release> PIE(28)", and SDK 30 and above keep "UNKNOWN_VERSION".
        if (SDKrelease - 1 < 29)
            version = codenames[SDKrelease - 1];

        return "Android " + release + " " + version + "(" + SDKrelease + ")";
    }

    /**
     * Same in-place removal as filterOutBlockedItems, with no parent and reply handling. A null
     * list is returned as null, and an empty blocked list leaves the list untouched after one
     * pass.
     */
    static List<Comment> filterBlockedList(List<Comment> dstList) {

        List<Comment> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null) {
            return dstList;
        } else {
            rslt = dstList;
        }

        if (dstList != null) {
            for (int i = 0; i != dstList.size(); i++) {
                Comment data = dstList.get(i);
                for (int item : blockedIds) {
                    if (data.getUser().getId() == item) {
                        dstList.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        rslt = dstList;

        return rslt;
    }

    /**
     * SpannableString에서 URLSpan을 지우고 NoUnderline 스타일을 적용시키는 함수
     */
    static void replaceUrlSpans(Spannable spannableString) {
        // getSpans returns an array copied at this moment, so removing and adding spans in the
        // loop does not affect which spans are visited.
        URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);

        for (URLSpan span : spans) {
            int start = spannableString.getSpanStart(span);
            int end = spannableString.getSpanEnd(span);
            // The old span is removed before the new one is set over the same start and end. The
            // new one is set with flags 0, not with the old span's flags.
            spannableString.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            spannableString.setSpan(span, start, end, 0);
        }
    }

    /**
     * SpannableString에서 적용시킨 밑줄 스타일을 없애는 함수
     */
    class URLSpanNoUnderline extends URLSpan {

        URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {

            // super runs first because it turns the underline on; setting false afterwards
            // overrides it.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

    }

    /**
     * 스트링에 wrapper 처리(HTML)하여 리턴하는 함수
     */
    static String wrapHtml(String content) {
        StringBuilder sb = new StringBuilder();
        // The content is inserted as raw HTML. The relative font URL resolves against whatever
        // base URL the WebView loads the page with, and images are stretched to full width.
        sb.append("<!DOCTYPE html><html><head>")
                .append("<meta charset=\"utf-8\"/>")
                .append("<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">")
                .append("<title>Title</title>")
                .append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, user-scalable=no\">")
                .append("</head>")
                .append("<style type=\"text/css\">@font-face{font-family:\"Noto Sans KR\";src:url('NotoSans-Regular.ttf');}body{margin:0;font-family: \"Noto Sans KR\", Helvetica, sans-serif;}img{width:100%}</style>")
                .append("<body>")
                .append(content)
                .append("<script type=\"text/javascript\">let imgParam = { selectedIndex: 0, list: [] };Array.from(document.querySelectorAll('img')).forEach(function(item, index){imgParam.list[index] = item.src;item.addEventListener('click', function(){imgParam.selectedIndex = index;window.ssoldotScript.image(JSON.stringify(imgParam));});});Array.from(document.querySelectorAll('a')).forEach(function(item, count){item.addEventListener('click', function(e){e.preventDefault();window.ssoldotScript.link(item.href);});});</script>")
                .append("</body></html>").toString();

        return sb.toString();
    }

    /**
     * 날짜를 DDay, 날짜 형태 + Option(시간)을 붙여 리턴하는 함수
     */
    static String formatDateText(Context context, Optional<Date> date, DateDisplayFormat option) {

        // An empty Optional gives an empty string.
        if (!date.isPresent())
            return "";

        // hoursFormat is non-empty only when the default locale's country is KR. Its text becomes
        // part of a date pattern below, so any letters in it are read as pattern symbols unless
        // quoted.
        String hoursFormat = Locale.getDefault().getCountry().equals("KR") ?
                getStringById(context, R.string.date_format_kr_time) : "";

        // Dates in the current year use the pattern without a year.
        String releaseDateDDayFormat = getStringById(context, isDateInCurrentYear(date) ? R.string.dday_format_without_year : R.string.dday_format);
        String dDay = formatOptionalDate(date, Optional.of(releaseDateDDayFormat));
        // Locale.US makes the "ha" part a 12-hour hour followed by an English AM or PM marker. It
        // is appended only for fullDate.
        String hours = new android.icu.text.SimpleDateFormat(" " + hoursFormat + " ha", Locale.US).format(date.get());

        return dDay + (option == DateDisplayFormat.fullDate ? hours : "");
    }

    static void sendBlockUserAdd(Context context) {
        // The action is the enum constant's name, so receivers must register for
        // ItemAction.BLOCK_USER_ADD.name().
        Intent intent = new Intent(ItemAction.BLOCK_USER_ADD.name());
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    // key=value 형태를 Map으로 반환하는 함수
    static Map<String, String> parseQueryString(String queryString) {

        // No URL decoding is done, and a repeated key keeps its last value. "a=1&b&c=" gives
        // {a=1}, because parts with no value after '=' are skipped.
        String[] params = queryString.split("&");
        Map<String, String> map = new HashMap<>();
        for (String param: params
        ) {
            String name = param.split("=")[0];
            if(param.split("=").length > 1){
                // Only the text between the first and second '=' is kept, so "a=b=c" maps "a" to
                // "b".
                String value = param.split("=")[1];
                map.put(name, value);
            }
        }

        return map;
    }

    /**
     * 입력된 문자열의 첫 문자를 대문자로 변경하여 반환하는 함수
     */
    static String capitalize(String str) {
        // Null or empty input gives "". Otherwise only the first character is changed, so "abc
        // def" becomes "Abc def".
        if(str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    /**
     * 입력된 아이디가 차단 목록에 있는지 체크하는 함수
     */
    static boolean isBlockedUser(int id) {
        boolean rslt = false;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        // A null or empty blocked list means no one is blocked. Otherwise the ids are scanned one
        // by one until a match.
        if (blockedIds != null && blockedIds.size() > 0) {
            for(int blockedId : blockedIds) {
                if(id == blockedId) {
                    rslt = true;
                    break;
                }
            }
        }
        return rslt;
    }

    /**
     * 숫자 String 에 자릿수 쉼표를 찍어 반환하는 함수
     */
    static String formatLongString(String viewCount) {
        // Only integer text is accepted; a decimal point or any other non-digit character throws
        // NumberFormatException.
        long count = Long.parseLong(viewCount);
        return new DecimalFormat("###,###").format(count);
    }

    /**
     * ArrayList<String>을 KEY를 붙여서 저장하는 함수
     */
    static void saveStringList(Context context, String preferenceKey, ArrayList<String> searchList) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        JSONArray jsonArray = new JSONArray();
        for (int i = 0; i < searchList.size(); i++) {
            jsonArray.put(searchList.get(i));
        }
        // An empty list stores null, which removes the key, so a later loadStringList returns an
        // empty list. apply writes to disk asynchronously.
        editor.putString(preferenceKey, !searchList.isEmpty() ? jsonArray.toString() : null);
        editor.apply();
    }

    /**
     * Intent 객체가 가진 Object 형태의 Extra String("args") 값을 Map 형태로 변환하는 함수
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> getArgsMap(Intent intent) {
        // Only a HashMap passes the check, and anything else, or a missing "args" extra, gives
        // null. The cast does not check key or value types, so a wrong entry type fails only when
        // it is used.
        Object value = intent.getSerializableExtra("args");
        if(value instanceof HashMap<?, ?>) {
            return (HashMap<String, Object>)value;
        } else {
            return null;
        }
    }

    /**
     * String 형태를 Base64 형태로 인코딩하는 함수
     */
    static String encodeBase64(String text) {
        // getBytes uses the platform default charset. Base64.DEFAULT breaks long output into lines
        // and ends it with a newline, so the result is not a single-line token.
        byte[] data = Base64.encode(text.getBytes(), Base64.DEFAULT);
        return new String(data);
    }

    /**
     * 스크린의 너비를 리턴 하는 함수
     */
    static int getScreenWidth() {
        // Reads the application resources through FacebookSdk, so the SDK must be initialized, and
        // the width is in pixels.
        Resources resources = FacebookSdk.getApplicationContext().getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     * Optional 형태의 날짜가 있고 올해에 포함되는지 리턴하는 함수
     */
    static boolean isDateInCurrentYear(Optional<Date> date) {
        // An empty Optional gives false. A present date is tested with isSameYear in the default
        // time zone.
        return date.filter(x -> isSameYear(x)).isPresent();
    }

    /**
     * Same in-place removal and early return as filterOutBlockedItems, applied to talk rooms.
     */
    static ArrayList<TalkRoom> filterOutBlockedTalkRooms(ArrayList<TalkRoom> dstList) {
        ArrayList<TalkRoom> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null || blockedIds.size() == 0) {
            return dstList;
        } else {
            rslt = dstList;
        }
        for (int i = 0; i != dstList.size(); i++) {
            TalkRoom data = dstList.get(i);
            for (int item : blockedIds) {
                // TalkRoom users are matched by getUser().getId(), as in the other filters.
                if (data.getUser().getId() == item) {
                    dstList.remove(i);
                    i--;
                    break;
                }

            }
        }
        rslt = dstList;
        return rslt;
    }

    static String getDeviceId(Context context) {
        PrefStore pref = PrefStore.getInstance();

        // The cached id is returned as is on every call after the first, so it stays the same
        // until the preference is cleared.
        String id = pref.getStringOr(PreferenceKey.DEVICE_ID, "");

        if (TextUtils.isEmpty(id)) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes gives the same name-based UUID for the same ANDROID_ID, so the id
            // can be rebuilt after the preferences are cleared. When ANDROID_ID equals the fixed
            // value compared here, a random UUID is used instead.
            UUID uuid = !"9774d56d682e549c".equals(androidId) ? UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8)) : UUID.randomUUID();
            id = uuid.toString();
            PrefStore.getInstance().setString(PreferenceKey.DEVICE_ID, id);
        }

        return id;
    }

    /**
     * Context의 ID 값을 가져와서 String 형태로 리턴하는 함수
     *
     * @return String
     */
    static String getStringById(Context context, int id) {
        if (context.getResources() == null) {
            return "";
        }
        try {
            // Missing resources or an unknown id give "" after logging, instead of letting the
            // exception reach the caller.
            return context.getString(id);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources string NotFound : " + e);
        }
        return "";
    }

    static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The case-insensitive prefix test keeps the maker's name from appearing twice: maker
        // "abc" with model "Abc 100" gives "Abc 100", while model "Z1" gives "Abc Z1".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * 발매 마크의 역할을 하는 SOON 텍스트를 붙일지 결정하는 함수
     *
     * @param isRumor       rumor 여부
     * @param releaseDate   발매일
     * @param releaseFormat 발매일 포맷
     * @return EventStatus
     */
    static EventStatus getReleaseStatus(boolean isRumor, Date releaseDate, DateDisplayFormat releaseFormat) {
        Date currDate = new Date();

        // A rumour wins over everything else, and a missing date or a date without a day shows as
        // SOON.
        if (isRumor) {
            return EventStatus.RUMOR;
        } else {
            if (releaseDate == null || releaseFormat == DateDisplayFormat.withoutDay) {
                return EventStatus.SOON;
            } else {
                // compareTo returning 0 means exactly now, which counts as released. A day-only
                // date (withoutTime) stays in COUNTDOWN for 24 hours after its time, as
                // isWithinElapsed measures it; for example, 5 hours past gives COUNTDOWN.
                if (currDate.compareTo(releaseDate) >= 0) {
                    return (releaseFormat == DateDisplayFormat.withoutTime && isWithinElapsed(releaseDate, 24, TimeUnit.HOURS)) ? EventStatus.COUNTDOWN : EventStatus.RELEASED;
                } else {
                    return EventStatus.COUNTDOWN;
                }
            }
        }
    }

    /**
     * Spannable에서 키워드 부분을 볼드체로 변경하는 함수
     *
     * @param color     키워드 색상 (0 이면 색상 미적용)
     * @param target    Spannable 형태의 대상 문자열
     * @param searchKey 검색어
     * @return Spannable
     */
    static Spannable highlightKeyword(int color, Spannable target, String searchKey) {
        // The target is decomposed, stripped of combining marks and lower-cased, but searchKey is
        // used exactly as given, so only a lower-case key without accents can match. With target
        // "Café Latte" and key "cafe", the normalized text is "cafe latte" and positions 0 to 4
        // become bold.
        String targetStr = Normalizer.normalize(target, Normalizer.Form.NFD).replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase();
        int pos = targetStr.indexOf(searchKey);

        // An empty key would match at 0 forever, so it returns the target unchanged before the
        // loop.
        if (pos < 0 || searchKey.equals(""))
            return target;

        Spannable spannableStr = new SpannableString(target);

        while (pos >= 0) {
            // Normalization can change the length, so offsets are clamped to the original text;
            // the next match is searched after this one in the normalized text.
            int start = Math.min(pos, target.length());
            int end = Math.min(pos + searchKey.length(), target.length());
            if (color != 0)
                spannableStr.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after the current match, so matches never overlap: key "aa"
            // in "aaaa" marks positions 0 and 2.
            pos = targetStr.indexOf(searchKey, pos + searchKey.length());
        }
        return spannableStr;
    }

    /**
     * 이름과 값을 번갈아 받은 인자 값을 HashMap으로 반환하는 함수
     *
     * @return HashMap
     */
    static HashMap<String, String> mapOfStrings(Object... params) {
        // Works like mapOfValues, but each value also goes through String.valueOf, so a null value
        // becomes the text "null".
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < params.length; i += 2)
            map.put(String.valueOf(params[i]), String.valueOf(params[i + 1]));
        return map;
    }

    /**
     * Same in-place removal and early return as filterOutBlockedItems, applied to bookmarks.
     */
    static ArrayList<Bookmark> filterOutBlockedBookmarks(ArrayList<Bookmark> dstList) {

        ArrayList<Bookmark> rslt = null;
        ArrayList<Integer> blockedIds = UserSession.getInstance().getBlockedUserIds();
        if (blockedIds == null || blockedIds.size() == 0) {
            return dstList;
        } else {
            rslt = dstList;
        }
        for (int i = 0; i != dstList.size(); i++) {
            Bookmark data = dstList.get(i);
            for (int item : blockedIds) {
                if (data.getUser().getId() == item) {
                    dstList.remove(i);
                    i--;
                    break;
                }

            }
        }
        rslt = dstList;

        return rslt;
    }

    /**
     * 날짜값(yyyy-MM-dd HH:mm) 로그를 남기는 함수
     *
     */
    static Date logCurrentDate() {
        android.icu.text.SimpleDateFormat transFormat = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREAN);
        // The fixed zone and locale apply only to the logged text; the returned Date is the
        // current instant whatever the zone.
        transFormat.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        Date now = new Date();
        String transTime = transFormat.format(now);
        Log.d("DATE", transTime);
        return now;
    }

    static Date parseDateWithFallback(String inputDate, Optional<String> format) {
        if (inputDate == null || inputDate.isEmpty()) {
            return null;
        }
        Date date = null;
        try {
            String dateFormat = format.orElse("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            date = new android.icu.text.SimpleDateFormat(dateFormat).parse(inputDate);
        } catch (ParseException e) {
            Log.e("ERROR", "[Utils stringToDate] " + e.getMessage());
            try {
                // When a format is given, orElse returns that same format, so the retry parses
                // with it again. Only with an empty Optional does the retry use the pattern
                // without milliseconds. A second failure returns null.
                String fallbackFormat = format.orElse("yyyy-MM-dd'T'HH:mm:ssZ");
                date = new android.icu.text.SimpleDateFormat(fallbackFormat).parse(inputDate);
            } catch (ParseException e1) {
                Log.e("ERROR", "[Utils stringToDate2] " + e1.getMessage());
                return null;
            }
        }
        return date;
    }

    static LayoutInflater getLayoutInflater(View view) {
        // Uses the view's own context, so the inflater carries that context's theme.
        return (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    static String formatCountPlus(int viewCount) {
        if (viewCount < 10000) {
            // Values below 10000, and every negative value, are shown without grouping, so 9999
            // stays "9999".
            return viewCount + "";
        } else if (viewCount < 1000000) {
            // For example, 50000 becomes "50k+" and 150000 "150k+"; 1500000 takes the next branch
            // and becomes "1m+".
            return (viewCount / 1000) + "k+";
        } else {
            // Integer division truncates, so 2,999,999 becomes "2m+".
            return (viewCount / 1000000) + "m+";
        }
    }

    static void setItemAnimatorEnabled(RecyclerView recyclerView, boolean animationEnabled) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();

        // Only change animations are switched, so add, remove and move animations keep running. A
        // null animator fails instanceof and is left alone.
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(animationEnabled);
        }
    }

    /**
     * String 형태를 Base64 형태로 디코딩하는 함수
     */
    static String decodeBase64(String encodeText) {
        // Decoding text that is not valid Base64 throws IllegalArgumentException. The bytes become
        // a String in the platform default charset, matching encodeBase64.
        byte[] data = Base64.decode(encodeText, Base64.DEFAULT);
        return new String(data);
    }

    /**
     * strings.xml에 선언된 문자열에 사용할 변수를 지정하여 사용하기 위한 함수
     *
     * @return String
     */
    static String getFormattedString(Context context, int id, Object... args) {
        if (context.getResources() == null) {
            return "";
        }
        try {
            // args are passed on as the varargs array for the placeholders in the string resource.
            // Only NotFoundException is caught, so a mismatch between the format and its arguments
            // is not.
            return context.getString(id, args);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources string NotFound : " + e);
        }
        return "";
    }

    /**
     * Optional 형태의 객체가 Present 인 경우 Date 형태로 변환하고 Format type에 맞게 String으로 리턴하는 함수
     */
    static String formatOptionalDate(Optional<Date> date, Optional<String> format) {
        String result = "";
        // An empty date gives "", while an empty format falls back to formatDate's default
        // pattern.
        if (date.isPresent()) {
            result = formatDate(date.get(), format);
        }
        return result;
    }

    /**
     * 텍스트 형태로 된 문자를 Html 형태로 변환하는 함수
     */
    static Spanned fromHtmlText(String text) {
        // FROM_HTML_MODE_LEGACY keeps the older handling of block elements, and this two-argument
        // fromHtml exists from API 24.
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
    }

    static void hideActivityKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            // With no focused view there is no window token, so nothing is hidden.
            View v = activity.getWindow().getCurrentFocus();
            if (v != null)
            {
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        }
    }

    static void toggleKeyboard(Context context, final EditText editText) {
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // SHOW_FORCED with a toggle shows the keyboard when it is hidden and hides it when it is
        // shown.
        imm.toggleSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    // 특수문자 대체
    static String replaceXWithMultiply(String title) {
        if(TextUtils.isEmpty(title)) {
            return title;
        }

        // Only one form is replaced: when " X " is present, any " x " stays, so "A X B x C"
        // becomes "A × B x C". This turns the separator joinTitles uses into a multiplication
        // sign.
        if(title.contains(" X "))
            title = title.replace(" X ", " × ");
        else if(title.contains(" x "))
            title = title.replace(" x ", " × ");

        return title;
    }

    //엑티비티 이름 가져오기
    static String getTopActivityName(Context context){
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) asks only for the top task. On recent Android versions it reports
        // only this app's own tasks.
        List<ActivityManager.RunningTaskInfo> runningTasks = manager.getRunningTasks(1);
        if (runningTasks.isEmpty()) return ""; // the app has no task: no screen of it is on top
        ActivityManager.RunningTaskInfo task = runningTasks.get(0);
        ComponentName componentInfo = task.topActivity;
        // substring(1) drops the first character, which is the leading '.' of a class name given
        // relative to the package, so ".MainActivity" becomes "MainActivity".
        return componentInfo.getShortClassName().substring(1);
    }

    // 리소스 ID로 Drawable 객체 가져오는 함수
    static Drawable getDrawableById(Context context, int id) {
        if (context.getResources() == null) {
            return null;
        }
        try {
            // Missing resources give null, and an unknown id falls back to the "ic_noimage"
            // drawable after logging.
            return context.getDrawable(id);
        } catch (Resources.NotFoundException e) {
            Log.e("ERROR", "[" + context.getClass().getName() + "] getResources drawable NotFound : " + e);
        }
        return ContextCompat.getDrawable(context, context.getResources().getIdentifier("ic_noimage", "drawable", context.getPackageName()));
    }

    /**
     * Whether a photo permission request was answered with every permission the picker needs.
     * ACCESS_MEDIA_LOCATION is not waited for, nor write access from Android 11, which never grants it.
     */
    public static boolean photoPermissionsGranted(String[] permissions, int[] grantResults) {
        // An empty result array, which Android gives for a cancelled request, counts as not
        // granted.
        if (grantResults.length == 0) return false;
        for (int i = 0; i < permissions.length; i++) {
            boolean needed = !Manifest.permission.ACCESS_MEDIA_LOCATION.equals(permissions[i]) &&
                    !(Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[i]) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
            // A permission with no matching entry in grantResults counts as denied. For example,
            // {READ_EXTERNAL_STORAGE, ACCESS_MEDIA_LOCATION} with {GRANTED, DENIED} returns true,
            // because the location permission is not needed.
            if (needed && (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)) return false;
        }
        return true;
    }
}
