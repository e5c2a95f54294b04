/*
 * Sets up five playback option rows, each a text view that starts on the first value of its own
 * string array. Arrow buttons and key listeners are handed this activity so they can reach its
 * arrays and views. The first two rows keep their arrows in fields, while the choice and option
 * arrows are looked up only to attach listeners. firstValueView with firstOptionView, and
 * secondValueView with secondOptionView, are each one view under two names.
 */
package com.cyrano.tvlauncher;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

/** Playback options: each row steps through its values with its arrows or the D-pad. */
public class SettingPlayActivity extends Activity {
    String[] firstOptions, secondOptions, keyOptions, choiceValues, optionValues;
    TextView firstValueView, firstOptionView, secondValueView, secondOptionView, keyOptionView, choiceValueView, optionValueView;
    ImageButton firstLeftButton, firstRightButton, secondLeftButton, secondRightButton, leftArrowButton, rightArrowButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_play);
        firstOptions = getResources().getStringArray(R.array.play_first_options);
        secondOptions = getResources().getStringArray(R.array.play_second_options);
        keyOptions = getResources().getStringArray(R.array.play_key_options);
        choiceValues = getResources().getStringArray(R.array.play_choice_values);
        optionValues = getResources().getStringArray(R.array.play_option_values);
        // Both fields point to one TextView, so a change through either name shows on the same
        // row.
        firstValueView = firstOptionView = row(R.id.first_value, firstOptions);
        secondValueView = secondOptionView = row(R.id.second_value, secondOptions);
        keyOptionView = row(R.id.key_value, keyOptions);
        choiceValueView = row(R.id.choice_value, choiceValues);
        optionValueView = row(R.id.option_value, optionValues);
        firstLeftButton = findViewById(R.id.first_left);
        firstRightButton = findViewById(R.id.first_right);
        secondLeftButton = findViewById(R.id.second_left);
        secondRightButton = findViewById(R.id.second_right);
        leftArrowButton = findViewById(R.id.key_left);
        rightArrowButton = findViewById(R.id.key_right);
        firstLeftButton.setOnClickListener(new SettingPlayPrevFirstClickListener(this));
        firstRightButton.setOnClickListener(new SettingPlayNextFirstClickListener(this));
        // Key listeners go on the value views themselves, so D-pad keys reach them when that row
        // has focus.
        firstValueView.setOnKeyListener(new SettingPlayFirstArrowKeyListener(this));
        secondLeftButton.setOnClickListener(new SettingPlayPrevSecondClickListener(this));
        secondRightButton.setOnClickListener(new SettingPlayNextSecondClickListener(this));
        secondValueView.setOnKeyListener(new SettingPlaySecondArrowKeyListener(this));
        // The key row takes input only through its key listener here.
        keyOptionView.setOnKeyListener(new SettingPlayArrowKeyListener(this));
        findViewById(R.id.choice_left).setOnClickListener(new SettingPlayPrevChoiceListener(this));
        findViewById(R.id.choice_right).setOnClickListener(new SettingPlayNextChoiceListener(this));
        findViewById(R.id.option_left).setOnClickListener(new SettingPlayPrevOptionListener(this));
        findViewById(R.id.option_right).setOnClickListener(new SettingPlayNextOptionListener(this));
    }

    private TextView row(int id, String[] values) {
        TextView view = findViewById(id);
        // Each array must be non-empty, since the row starts on index 0.
        view.setText(values[0]);
        return view;
    }
}
