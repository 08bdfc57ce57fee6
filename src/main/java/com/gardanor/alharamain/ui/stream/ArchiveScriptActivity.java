/*
 * Shows one archived sermon passed as the "data" Parcelable extra: its title in the toolbar and
 * header, its script text, and its date converted to the Umm al-Qura calendar with the month named
 * in the app language.
 */
package com.gardanor.alharamain.ui.stream;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.msarhan.ummalqura.calendar.UmmalquraCalendar;
import com.gardanor.alharamain.R;
import com.gardanor.alharamain.base.BaseActivity;
import com.gardanor.alharamain.data.injictor.ApplicationContextInjector;
import com.gardanor.alharamain.data.models.Khotba;
import com.gardanor.alharamain.utils.Utils;
import com.gardanor.alharamain.utils.helper.localization.LocaleHelperImpl;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ArchiveScriptActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_tiitle)
    TextView tvTiitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_script)
    TextView tvScript;
    @BindView(R.id.content)
    LinearLayout content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_archive_script);
        ButterKnife.bind(this);
        //get khtba obj from intent
        Khotba khotba = getIntent().getParcelableExtra("data");
        updateToolbar(toolbar);
        //set title in toolbar
        toolbar.setTitle(khotba.getTitle());
        toolbar.getChildAt(0).setOnClickListener(v -> onBackPressed());
        //set khotba title
        tvTiitle.setText(khotba.getTitle());
        //set khotba script
        tvScript.setText(khotba.getScript());
        // The pattern matches the 'T' and 'Z' as literal text, so the parsed time is read in the
        // default time zone; text in any other shape raises ParseException.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        try {
            //get khotba date
            Date date = simpleDateFormat.parse(khotba.getDate());
            //to localize khotba date format in "dd month yyyy"
            UmmalquraCalendar calendar = new UmmalquraCalendar();
            calendar.setTime(date);
            String local = Utils.getLocal(LocaleHelperImpl.getInstance(ApplicationContextInjector.getApplicationContext()));
            String month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, new Locale(local));
            // Shows day, month name and year separated by spaces, with the month localized and the
            // numbers as plain int concatenation.
            tvDate.setText(calendar.get(Calendar.DAY_OF_MONTH) + " " + month + " " + calendar.get(Calendar.YEAR));
        } catch (ParseException e) {
            // On a parse failure only the stack trace is printed, and tvDate keeps whatever the
            // layout set.
            e.printStackTrace();
        }
    }

    @Override
    protected View getView() {
        return content;
    }

    @Override
    public String screenName() {
        return "Archive Script details screen";
    }
}
