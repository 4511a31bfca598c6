/*
 * Shows a calendar screen of event alarms grouped by month. The calendar view in the binding asks
 * for a date range through the selected-dates callback. That callback builds "yyyy-MM" bounds and
 * requests the alarm list. The response is grouped into one CalendarMonth per run of same-month
 * events and pushed back to the view on the UI thread. Tapping a day goes through the filter
 * callback, which sends guests to a sign-in dialog and members to either a day detail or a single
 * event detail, and an activity result with request code 1 reloads the returned date's month.
 */
package com.fw.ssoldot.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.NetworkManager;
import app.api.ApiEndpoint;
import app.api.NetworkResult;
import app.model.CalendarMonth;
import app.model.DayViewModel;
import app.common.AppDialogBuilder;
import app.common.DateHelper;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.VerticalCalendarBinding;
import model.EventItem;
import app.navigation.MainNavigator;

/**
 * 월별 이벤트 알람 목록을 보여주는 캘린더 화면
 */
public class UICalendar extends UIController<VerticalCalendarBinding> {


    /**
     * Kept from bindContent so that showEvents can reach the calendar view after the network
     * callback returns; it is null until bindContent has run.
     */
    private VerticalCalendarBinding binding;
    private boolean loading = false;
    /**
     * Taken in initContent and used for the request, the dialog and the sign-in intent.
     */
    private Context context;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.Calendar;
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel){return R.layout.ui_calendar;}

    @Override
    protected void initContent(FwViewModel viewModel){
        context = getContext();
    }

    @Override
    protected void bindContent(FwViewModel viewModel, VerticalCalendarBinding binding) {

        binding.actionbar.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                getActivity().onBackPressed();
            }
        });
        binding.actionbar.label.setText(R.string.calendar_title);
        // The view passes the start and end of its range, which become the varargs of loadAlarms;
        // at least two dates are needed or indexing date[1] fails.
        binding.setSelectedDates(this::loadAlarms);
        // The view hands over a map describing the tapped day, which onDateSelected reads by key.
        binding.setFilter((map)  ->  {
            onDateSelected(viewModel, map);
        });
        binding.setModel(viewModel);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, VerticalCalendarBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, VerticalCalendarBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, VerticalCalendarBinding binding) {

    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, VerticalCalendarBinding binding) {

    }

    /**
     * @param date 표시할 기간의 시작일과 종료일
     */
    private void loadAlarms(Date ...date) {


        //NOTE 특정월의 첫째날 시작시간을 만듬
        String startDateString = Utils.formatDate(date[0],
                Optional.of("yyyy-MM-dd 00:00:00"));
        // Splitting "yyyy-MM-dd 00:00:00" on "-" yields the year, the month and "dd 00:00:00", so
        // only the first two parts are used and the time parts of the patterns never reach the
        // request.
        String[] startDateParts =  startDateString.split("-");

        String endDateString = Utils.formatDate(date[1],
                Optional.of("yyyy-MM-dd 23:59:59"));
        String[] endDateParts = endDateString.split("-");


        // The start bound is the month of the first date, so 2024-03-15 gives "2024-03".
        startDateString = startDateParts[0]+"-"+startDateParts[1];
        // The end bound is the month after the end date's month: 2024-12-31 gives "2025-01" by
        // adding one to the year and resetting the month.
        if(endDateParts[1].equals("12")){
            endDateString = Integer.parseInt(endDateParts[0])+1+"-01";
        }
        //NOTE 특정월의 막달 마지막시간을 만듬
        else {
            // Otherwise the month is advanced once; an end date in March ("03") gives month 3,
            // nextMonth 4 and "yyyy-04", zero-padded below 10.
            int month = Integer.parseInt(endDateParts[1]);
            int nextMonth = month+1;
            String year = endDateParts[0];
            endDateString = year+"-"+ (nextMonth<10 ? "0"+nextMonth : nextMonth);
            // When the month is 12 the bound becomes January of the next year, "(year+1)-01".
            if(month == 12){
                year = (Integer.parseInt(endDateParts[0])+1)+"";
                endDateString = year+"-"+ (nextMonth<10 ? "0"+nextMonth : nextMonth);
                if(nextMonth == 12 || month == 12){
                    endDateString = year+"-01";
                }
            }
        }

        // 검색 필터
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.ALARM_LIST,
                null,
                Utils.mapOfValues("startDate", startDateString,
                        "endDate", endDateString),
                new ApiCallback()
                        .setResponseListener(response -> {
                            onCalendarLoaded(response);
                        })
                        .setResultListener(nr -> {
                            onCalendarError(nr);
                        })
        );

    }

    /**
     * 비회원이 알람설정시, 로그인 화면으로 이동
     */
    private void openSignIn(Boolean f){

        // The Boolean from the dialog listener is ignored; the sign-in popup opens whatever its
        // value.
        Intent intent = new Intent(context, UINewSignInPopup.class);
        startActivity(intent);
    }

    /**
     * 날짜 선택시 해당일자의 이벤트가 여러개면 캘린더 상세로, 하나면 이벤트 상세로 이동
     *
     * @param m map  선택된 날짜정보가 담긴 맵
     */
    private void onDateSelected(FwViewModel viewModel,  Map m) {


        // NOTE 비회원일 경우 로그인 창으로 이동
        if (!UserSession.getInstance().hasCurrentUser()) {
            // Guests get a dialog whose sign-in button calls openSignIn, and the map is not
            // examined at all.
            AppDialogBuilder.createDialogWithMessage(context,
                    Utils.getStringById(context, R.string.nonmember_alarm_title),
                    Utils.getStringById(context, R.string.nonmember_alarm_message))
                    .addCancelWithListener(Utils.getStringById(context, R.string.sign_in), this::openSignIn)
                    .addDefaultCancel()
                    .showDialog();
            return;
        }

        // Both keys are required; if either is missing the tap does nothing.
        if(!m.containsKey("count")||!m.containsKey("date")){
            return;
        }
        // count must be an Integer or the cast throws; more than one event on the day opens the
        // day's detail with only the date passed on.
        if( ((Integer)m.get("count")) > 1){
            MainNavigator.getInstance().openCalendarDetail(viewModel,Utils.mapOfValues("date", m.get("date")));
        }
        else {
            // A single event needs both eventV2Id and eventType present, though only the id is
            // used to open the news detail.
            if(!m.containsKey("eventV2Id")||!m.containsKey("eventType"))
            {
                return;
            }

            int id = (Integer) m.get("eventV2Id");
            LinkRouter.getInstance().startActivityWithId(requireContext(), new NewsDetailActivity(), id);
        }

    }

    private void onCalendarLoaded(ResponseModel m){
        if(!m.isError()){
            JsonNode items = m.getData();
            List<CalendarMonth>  calendarMonths = new ArrayList<>();
            SparseArray<DayViewModel> days = new SparseArray<>();
            int month = 0;
            int year = 0;

            // Grouping compares each item only with the previous one, so items must arrive ordered
            // by month: March, March, April makes two months, but March, April, March would make
            // three.
            for(JsonNode item : items){
                EventItem event = new EventItem(item);
                // Reverses the event's logo list in place before it is handed to the day model.
                Collections.reverse(event.getLogoUrls());
                // 연/월이 바뀌면 이전 달의 일자 정보를 묶어서 추가
                if( !(month == event.getMonth() && year == event.getYear())){
                    // A month of 0 means no group has started yet, so nothing is flushed on the
                    // first item.
                    if(!(month == 0)){
                        // days is cloned because the same array is cleared and refilled for the
                        // next month.
                        calendarMonths.add(
                                CalendarMonth.create(year,month, days.clone())
                        );
                    }
                    year = event.getYear();
                    month = event.getMonth();
                    days.clear();
                }
                // Keyed by day of month, so a second item for the same day replaces the first.
                days.put(event.getDay(), new DayViewModel(event.getCount(),
                        event.getId(), event.getEventType(),
                        event.isAlarmEnabled(), event.getLogoUrls() ));
            }

            // Flushes the last group; with an empty item list this still adds a month with year 0,
            // month 0 and no days.
            calendarMonths.add(CalendarMonth.create(year,month, days.clone()));
            updateCalendar(calendarMonths);
            // 이벤트 로딩 완료
            loading = false;
            // Both the success and error branches clear the loading state, so the indicator is
            // hidden whatever the response holds.
            showLoading(false);
        }
        else {
            // 이벤트 로딩 완료
            loading = false;
            showLoading(false);
            Log.e("ERROR","["+getClass().getName()+"] loadCalendar responseModel error");

        }
    }

    private void onCalendarError(NetworkResult nr){
        // 이벤트 로딩 완료
        loading = false;
        // A failed call clears the loading state the same way as a response does, and logs the
        // status code.
        showLoading(false);
        Log.e("ERROR","["+getClass().getName()+"] loadCalendar : "+nr.getStatusCode());
    }

    private void showEvents(List calendarMonths){
        binding.calendar.setEvents(calendarMonths);
    }
    private void updateCalendar(List<CalendarMonth> calendarMonths) {
        // runOnUiThread makes setEvents touch the view on the UI thread, whichever thread the
        // network callback runs on.
        runOnUiThread(()->{showEvents(calendarMonths);});
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Map<String, Object> map= Utils.getArgsMap(data);
        // Only request code 1 with RESULT_OK and a "date" entry triggers a reload, covering that
        // date's month from its start to its end.
        if(resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (map != null) {
                if (map.containsKey("date")) {
                    Date date = (Date) map.get("date");
                    loadAlarms(DateHelper.getMonthStart(date), DateHelper.getMonthEnd(date));
                }
            }
        }
    }
}
