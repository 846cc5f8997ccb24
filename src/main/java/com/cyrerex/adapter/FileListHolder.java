/*
 * Caches a file row's views, looked up once when the row is inflated. The checkbox's touch area is
 * widened by a TouchAreaExpander posted to the check box area, running later rather than during
 * construction, since hit rectangles come from layout.
 */
package com.cyrerex.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrerex.R;

class FileListHolder {
    TextView name;
    ImageView icon;
    CheckBox checkBox;
    View play;
    View frame;
    View checkBoxArea;

    FileListHolder(View view) {
        name = (TextView) view.findViewById(R.id.file_name);
        icon = (ImageView) view.findViewById(R.id.file_icon);
        checkBox = (CheckBox) view.findViewById(R.id.check_box);

        play = view.findViewById(R.id.play);
        frame = view.findViewById(R.id.frame);
        checkBoxArea = view.findViewById(R.id.check_box_area);

        checkBoxArea.post(
                        new TouchAreaExpander(this));
    }
}
