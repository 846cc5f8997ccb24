/*
 * Lists the filter categories, each with its own power-of-two bit, a color and a label resource.
 * The distinct bits let FlagSet pack any combination into one int; for example, EDU and GAMES give
 * 2 | 4 = 6.
 */
package com.cyrerex.filter;

import com.cyrerex.R;

public enum Flag {
    FLAG_ALLOWED(1, R.color.red, R.string.com_cyrerex_main_parent),
    FLAG_EDU(2, R.color.blue, R.string.com_cyrerex_main_edu),
    FLAG_GAMES(4, R.color.green, R.string.com_cyrerex_main_games),
    FLAG_CONTENT(8, R.color.yellow, R.string.com_cyrerex_main_content);

    public final int value;

    public final int colorRes;

    public final int stringRes;

    Flag(Integer _value, int _colorRes, int _stringRes) {
        value = _value;
        colorRes = _colorRes;
        stringRes = _stringRes;
    }

}
