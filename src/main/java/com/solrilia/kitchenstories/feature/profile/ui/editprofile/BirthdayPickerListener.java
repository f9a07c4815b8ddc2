/*
 * Callback for BirthdayPickerDialog's confirmed date, with a zero-based month.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile;

public interface BirthdayPickerListener {
  void onDateSelected(int year, int month, int dayOfMonth);
}
