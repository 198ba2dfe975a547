/*
 * Draws one column per day of a week timetable in a list: each row holds a date header and,
 * beneath it, coloured class blocks whose heights and gaps are scaled from HHMM times.
 * setScheduleList supplies the days, the layout scale (total height, minutes covered, start time)
 * and the remembered selection. It must run before rows are built, because addView reads
 * schedulData and those values. getView reuses each row's outer LinearLayout, but addView clears
 * and rebuilds its contents on every call. Tapping a block moves the highlight: the two
 * setSelector overloads restyle the date header and the block, and the selected holders, day,
 * month and schedule id are kept in fields so a rebuilt row reselects the same class.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.ClassArrs;
import com.RalreRa.JiaZhang.model.SchedulData;
import com.RalreRa.JiaZhang.model.WeekDayArr;
import com.RalreRa.JiaZhang.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassScheduleDetailAdapter extends BaseAdapter {
    private Context context;
    private List<WeekDayArr> weekDayArrs;
    /**
     * Screen width in pixels, read once in the constructor; addView derives each day column's
     * width from it.
     */
    private int width;
    private int height;
    /**
     * Pixel height of a whole day column, set in setScheduleList as one 44dp band per entry of
     * schedulData's time list.
     */
    private int totalHeigh;
    private SchedulData schedulData;
    /**
     * Minutes between the schedule's begin and end times; it is the divisor that turns a class's
     * duration or gap into pixels.
     */
    private int totalTime;
    private int startTime;
    private String text;
    /**
     * The block, date header and today header currently drawn highlighted; they are replaced
     * whenever rows are rebuilt or a block is tapped.
     */
    private DetailViewHolder select_holder = null;
    private ViewHolderDate selectViewHolderData;
    private ViewHolderDate todayViewHolderDate;
    private int select_type = -1;
    /**
     * Selection kept across rebuilds: the schedule id of the chosen class and the month and day of
     * its column, first taken from schedulData and then from each tap.
     */
    private String selectedClassID;
    private int selectDay;
    private int selectMonth;
    private int size;
    private int screenWidth;
    private int screenHeight;


    public ClassScheduleDetailAdapter(Context context, List<WeekDayArr> weekDayArrs) {
        List<DetailViewHolder> holderList = new ArrayList<>();
        this.context = context;
        this.weekDayArrs = weekDayArrs;
        width = ScreenUtils.getScreenWidth(context);
    }

    @Override
    public int getCount() {
        return weekDayArrs.size();
    }

    @Override
    public WeekDayArr getItem(int position) {
        // Positions past the end give null rather than throwing.
        if (position < weekDayArrs.size()) {
            return weekDayArrs.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder holder;
        // A new row inflates the vertical container; a recycled row gets its holder back from the
        // tag set below.
        if (null == convertView) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.linear_layout_vertical, null);
            holder.linear_layout_vertical = (LinearLayout) view.findViewById(R.id.linear_layout_vertical);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        // The row's children are rebuilt on every call, whether or not the view was recycled.
        addView(holder, position);
        view.setTag(holder);
        return view;
    }

    private void addView(ViewHolder holder, int position) {
        final WeekDayArr schedule = weekDayArrs.get(position);
        // Clears the header and blocks left over from whatever day this recycled row showed
        // before.
        holder.linear_layout_vertical.removeAllViews();


        final ViewHolderDate viewHolderDate = new ViewHolderDate();
        View view = LayoutInflater.from(context).inflate(R.layout.class_schedule_item_title, null);
        viewHolderDate.title_item = (RelativeLayout) view.findViewById(R.id.title_item);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each day column is a fifth of the screen width after 55dp is reserved; on a 1080 px
        // screen at density 3 that is (1080 - 165) / 5 = 183 px.
        int actWidth = width - dp2px(55);
        // This local width shadows the field for the rest of the method, so every layout below
        // uses the column width, not the screen width.
        int width = actWidth / 5;
        size = width;
        layoutParams1.width = width;
        layoutParams1.height = dp2px(63);
        viewHolderDate.title_item.setLayoutParams(layoutParams1);
        viewHolderDate.tv_date = (TextView) view.findViewById(R.id.tv_date);
        viewHolderDate.tv_day = (TextView) view.findViewById(R.id.tv_day);
        viewHolderDate.img = (ImageView) view.findViewById(R.id.img_today);
        viewHolderDate.tv_date.setText(schedule.getDayStr());
        viewHolderDate.tv_day.setText(schedule.getWeekStr());
        holder.linear_layout_vertical.addView(view);
        // Today's header is matched by month and day only; the last header built that matches
        // becomes todayViewHolderDate.
        if (schedulData.getCurrentMonth() == schedule.getMonth() && schedulData.getCurrentDay() == schedule.getDay()) {
            viewHolderDate.img.setVisibility(View.VISIBLE);
            viewHolderDate.tv_date.setTextColor(context.getResources().getColor(R.color.colorThem));
            viewHolderDate.tv_day.setTextColor(context.getResources().getColor(R.color.colorThem));
            todayViewHolderDate = viewHolderDate;
        }


        // Marks the header of the remembered selected day. setSelector runs before
        // selectViewHolderData is updated, so its today check still sees the previously selected
        // header.
        if (selectMonth == schedule.getMonth() && selectDay == schedule.getDay()) {
            setSelector(viewHolderDate, true);
            selectViewHolderData = viewHolderDate;
        }

        ViewHolderItem viewHolderItem = new ViewHolderItem();
        View view_wheel = LayoutInflater.from(context).inflate(R.layout.linear_layout_vertical_item, null);
        viewHolderItem.linear_layout_vertical = (LinearLayout) view_wheel.findViewById(R.id.linear_layout_vertical);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams2.width = width;
        // The blocks container spans the full column height, so block margins line up with the
        // time scale.
        layoutParams2.height = totalHeigh;
        viewHolderItem.linear_layout_vertical.setLayoutParams(layoutParams2);
        holder.linear_layout_vertical.addView(view_wheel);


        List<ClassArrs> currentArr = schedule.getClassArrs();

        // With no classes, the column keeps only its header and an empty full-height area.
        if (null != currentArr && currentArr.size() > 0) {
            for (int i = 0; i < currentArr.size(); i++) {
                final int type = currentArr.get(i).getCategory_id();
                final ClassArrs classArr = currentArr.get(i);
                final DetailViewHolder detailViewHolder = new DetailViewHolder();
                final View view_wheelDetail = LayoutInflater.from(context).inflate(R.layout.class_schedule_item_detail, null);
                detailViewHolder.lin_check = (LinearLayout) view_wheelDetail.findViewById(R.id.lin_check);
                detailViewHolder.detail_item = (LinearLayout) view_wheelDetail.findViewById(R.id.detail_item);
                detailViewHolder.tv_title = (TextView) view_wheelDetail.findViewById(R.id.tv_title);
                detailViewHolder.tv_content = (TextView) view_wheelDetail.findViewById(R.id.tv_content);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = width;
                // Height is the class's share of totalTime: a 90-minute class with totalHeigh 1320
                // and totalTime 360 gets 1320 * 90 / 360 = 330 px. Multiplying before dividing
                // keeps the integer division from truncating the ratio to zero.
                layoutParams.height = totalHeigh * getTime(currentArr.get(i).getBeginTime(), currentArr.get(i).getEndTime()) / totalTime;
                // Offset from the previous block's end, or from the day's begin time for the first:
                // a first class starting at 900 when startTime is 800 gets 1320 * 60 / 360 = 220 px.
                layoutParams.topMargin = totalHeigh * getTime(i == 0 ? startTime : currentArr.get(i - 1).getEndTime(), currentArr.get(i).getBeginTime()) / totalTime;
                detailViewHolder.lin_check.setLayoutParams(layoutParams);
                detailViewHolder.tv_title.setText(currentArr.get(i).getClassName());

                // State 0 shows the not-yet-attended text, and any other value shows the attended
                // text.
                if (currentArr.get(i).getClassState() == 0) {
                    detailViewHolder.tv_content.setText("未考勤");
                } else {
                    detailViewHolder.tv_content.setText("已考勤");
                }

                // Slot 1 of getColor is the fill, slot 0 the text and stroke colour; category ids
                // outside 0 to 10 take category 0's colours.
                detailViewHolder.detail_item.setBackgroundResource(getColor(type)[1]);
                detailViewHolder.tv_title.setTextColor(ContextCompat.getColor(context, getColor(type)[0]));
                detailViewHolder.tv_content.setTextColor(ContextCompat.getColor(context, getColor(type)[0]));
                viewHolderItem.linear_layout_vertical.addView(view_wheelDetail);
                // Restores the highlight after a rebuild by matching the selected schedule id, set
                // by setScheduleList or a click.
                if (selectedClassID != null && selectedClassID.equals(currentArr.get(i).getSchedule_id())) {
                    setSelector(detailViewHolder, type, true);
                    select_holder = detailViewHolder;
                } else {
                    setSelector(detailViewHolder, type, false);
                }
                // The listener captures this block's holder, its day header, category and class,
                // so each tap knows what to highlight without looking up positions.
                detailViewHolder.detail_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the old block and header are dimmed first, then the new
                        // ones are stored and lit, so setSelector's today check compares against
                        // the newly selected header.
                        if (select_holder != null) {
                            setSelector(select_holder, type, false);
                        }
                        if (selectViewHolderData != null) {
                            setSelector(selectViewHolderData, false);
                        }
                        select_holder = detailViewHolder;
                        selectViewHolderData = viewHolderDate;
                        // Storing the day, month and schedule id lets addView reselect this class
                        // when the row is rebuilt by scrolling or a data refresh.
                        selectDay = schedule.getDay();
                        selectMonth = schedule.getMonth();
                        selectedClassID = classArr.getSchedule_id();
                        setSelector(viewHolderDate, true);
                        setSelector(detailViewHolder, type, true);
                    }
                });
            }
        }
    }

    /**
     * Restyles a date header. Turning one off always hides today's marker, and turning one on
     * shows it again in the theme colour unless today's header is the selection, so after a click
     * the marker appears only when another day is selected.
     */
    private void setSelector(ViewHolderDate tabParent, boolean isOn) {
        if (isOn) {
            if (todayViewHolderDate != null) {
                if (selectViewHolderData != todayViewHolderDate) {
                    todayViewHolderDate.img.setVisibility(View.VISIBLE);
                    todayViewHolderDate.tv_date.setTextColor(context.getResources().getColor(R.color.colorThem));
                    todayViewHolderDate.tv_day.setTextColor(context.getResources().getColor(R.color.colorThem));
                }
            }
            tabParent.title_item.setBackgroundResource(R.mipmap.kuang);
            tabParent.tv_date.setTextColor(context.getResources().getColor(R.color.colorTextBlack1));
            tabParent.tv_day.setTextColor(context.getResources().getColor(R.color.colorTextBlack1));

        } else {
            tabParent.title_item.setBackground(null);
            if (todayViewHolderDate != null) {
                todayViewHolderDate.img.setVisibility(View.GONE);
            }
            tabParent.tv_date.setTextColor(context.getResources().getColor(R.color.colorTextGray));
            tabParent.tv_day.setTextColor(context.getResources().getColor(R.color.colorTextGray));
        }
    }

    private void setSelector(DetailViewHolder item, int type, boolean isOn) {
        // Expects lin_check's background to be a GradientDrawable. mutate gives this view its own
        // drawable state, so changing the stroke does not recolour other blocks inflated from the
        // same layout.
        GradientDrawable drawable = (GradientDrawable) item.lin_check.getBackground().mutate();
        if (isOn) {
            drawable.setStroke(dp2px(1), ContextCompat.getColor(context, getColor(type)[0]));
        } else {
            // Off always uses category 0's stroke colour, so the type argument matters only when
            // isOn is true; that is why the click handler can clear the previous block with the
            // new block's type.
            drawable.setStroke(dp2px(1), ContextCompat.getColor(context, getColor(0)[0]));
        }
        item.lin_check.setBackground(drawable);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(int dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 44dp at density 2.75 is
        // 121.0 + 0.5, giving 121, and 1dp at density 1.5 gives 2.
        return (int) (dpValue * scale + 0.5);
    }


    private class ViewHolder {
        private LinearLayout linear_layout_vertical;
    }

    private class ViewHolderItem {
        private LinearLayout linear_layout_vertical;
    }

    private class DetailViewHolder {
        private LinearLayout detail_item;
        private LinearLayout lin_check;
        private TextView tv_title;
        private TextView tv_content;
    }

    /**
     * A fixed 60dp, independent of the one-fifth column width that addView computes.
     */
    public int getItemWidth() {
        return dp2px(60);
    }

    private class ViewHolderDate {
        private ImageView img;
        private RelativeLayout title_item;
        private TextView tv_date;
        private TextView tv_day;
    }


    public void setScheduleList(List<WeekDayArr> weekDayArrs, SchedulData schedulData) {
        this.weekDayArrs = weekDayArrs;
        this.schedulData = schedulData;
        // The fields below are assigned right after the redraw request. addView needs all of them,
        // and totalTime must not be zero, since it divides every block's height and margin.
        notifyDataSetChanged();
        // For example, ten time slots at density 3 give 10 * 132 = 1320 px.
        this.totalHeigh = schedulData.getTimesArr().size() * dp2px(44);
        this.totalTime = getTime(schedulData.getBeginTimeInt(), schedulData.getEndTimeInt());
        this.startTime = schedulData.getBeginTimeInt();
        this.selectedClassID = schedulData.getSelectedClassID();
        this.selectDay = schedulData.getSelectedDay();
        this.selectMonth = schedulData.getSelectedMonth();
    }


    // 计算分钟数
    private int getTime(int startTime, int endTime) {
        // Times are HHMM integers; hours and minutes are subtracted separately. 900 to 1030
        // gives 1 * 60 + 30 = 90 minutes.
        int hour = endTime / 100 - startTime / 100;
        // When the end minutes are smaller, min goes negative and borrows from the hours: 930 to
        // 1015 gives 60 - 15 = 45.
        int min = endTime % 100 - startTime % 100;
        return hour * 60 + min;
    }


    /**
     * Returns two colour resource ids, not resolved colours, so callers pass them through
     * ContextCompat.getColor or setBackgroundResource.
     */
    private int[] getColor(int type) {
        int[] colors = new int[2];
        switch (type) {
            case 0:
                colors[0] = R.color.colorZeroStroke;
                colors[1] = R.color.colorZeroNoStroke;
                break;
            case 1:
                colors[0] = R.color.colorOneStroke;
                colors[1] = R.color.colorOneNoStroke;
                break;
            case 2:
                colors[0] = R.color.colorTwoStroke;
                colors[1] = R.color.colorTwoNoStroke;
                break;
            case 3:
                colors[0] = R.color.colorThreeStroke;
                colors[1] = R.color.colorThreeNoStroke;
                break;
            case 4:
                colors[0] = R.color.colorFourStroke;
                colors[1] = R.color.colorFourNoStroke;
                break;
            case 5:
                colors[0] = R.color.colorFiveStroke;
                colors[1] = R.color.colorFiveNoStroke;
                break;
            case 6:
                colors[0] = R.color.colorSixStroke;
                colors[1] = R.color.colorSixNoStroke;
                break;
            case 7:
                colors[0] = R.color.colorSevenStroke;
                colors[1] = R.color.colorSevenNoStroke;
                break;
            case 8:
                colors[0] = R.color.colorEightStroke;
                colors[1] = R.color.colorEightNoStroke;
                break;
            case 9:
                colors[0] = R.color.colorNineStroke;
                colors[1] = R.color.colorNineNoStroke;
                break;
            case 10:
                colors[0] = R.color.colorTenStroke;
                colors[1] = R.color.colorTenNoStroke;
                break;
            default:
                colors[0] = R.color.colorZeroStroke;
                colors[1] = R.color.colorZeroNoStroke;
                break;
        }
        return colors;
    }


}
