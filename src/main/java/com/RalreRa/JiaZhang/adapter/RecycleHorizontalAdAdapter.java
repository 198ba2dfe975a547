/*
 * Lays out a weekly timetable horizontally, with one RecyclerView item per day. Each item has a
 * date header and a column whose height spans the day's whole time range, and class blocks sit in
 * it, placed by start time and sized by duration. setData must run before binding, because it
 * supplies the schedule, the days and the pixel and minute measures the bind step divides by. The
 * selected day header, class block and class id are stored in fields shared by all columns. A tap
 * clears the old selection, marks the new one and posts a MessageEventForScroll on the default
 * EventBus.
 */
package com.RalreRa.JiaZhang.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.message.MessageEventForScroll;
import com.RalreRa.JiaZhang.model.ClassArrs;
import com.RalreRa.JiaZhang.model.SchedulData;
import com.RalreRa.JiaZhang.model.WeekDayArr;
import com.RalreRa.JiaZhang.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RecycleHorizontalAdAdapter extends RecyclerView.Adapter<RecycleHorizontalAdAdapter.ViewHolder> {
	
	private SchedulData schedulData;
	/**
	 * Column height in pixels: the number of time slots times dp_44. For example, 10 slots at 132
	 * px each give 1320.
	 */
	private int totalHeigh;
	/**
	 * Minutes from the schedule's begin time to its end time. Blocks are scaled against this
	 * value.
	 */
	private int totalTime;
	private int startTime;
	private int select_type = -1;
	private List<WeekDayArr> weekDayArrs = new ArrayList<>();
	private Context context;
	/**
	 * Width of one day column: (screen width − dp_55) / 5. For example, 1080 px minus 165 px gives
	 * 915, and 915 / 5 = 183 px.
	 */
	private int size;
	/**
	 * Holds the full screen width, not the column width, because setData's local width shadows
	 * this field.
	 */
	private int width;
	/**
	 * Header of the currently selected day. A tap deselects it before marking the new one.
	 */
	private ViewHolderDate selectViewHolderData = null;
	// 记录今天ViewHolderData
	private ViewHolderDate todayViewHolderDate = null;
	/**
	 * Block of the currently selected class, cleared the same way on the next tap.
	 */
	private DetailViewHolder select_holder = null;
	private int selectDay;
	private int selectMonth;
	private String selectedClassID;
	private WeekDayArr selectSchedul;
	private ClassArrs selectClassArrs;
	/**
	 * Stays true until a bound day matches the schedule's selected month and day. After that,
	 * selection follows selectSchedul.
	 */
	private boolean isFirst = true;
	private String text;
	private int screenWidth;
	private int screenHeight;
	private int height;
	
	public RecycleHorizontalAdAdapter(Context context) {
		this.context = context;
	}
	
	public void setData(SchedulData schedulData, List<WeekDayArr> weekDayArrs) {
		this.weekDayArrs = weekDayArrs;
		this.schedulData = schedulData;
		// Both notifyDataSetChanged calls only request a relayout. Binding happens in a later
		// layout pass, after the measures below are set.
		notifyDataSetChanged();
		
		totalHeigh = schedulData.getTimesArr().size() * context.getResources().getDimensionPixelOffset(R.dimen.dp_44);// 总高度
		// If the begin and end times are equal, this is 0, and the block sizing in
		// onBindViewHolder divides by zero.
		totalTime = getTime(schedulData.getBeginTimeInt(), schedulData.getEndTimeInt());// 总时间
		startTime = schedulData.getBeginTimeInt();// 开始时间(int)
		selectedClassID = schedulData.getSelectedClassID();// 选中的课程ID
		selectDay = schedulData.getSelectedDay();
		selectMonth = schedulData.getSelectedMonth();
		int dp55 = context.getResources().getDimensionPixelOffset(R.dimen.dp_55);
		// These locals shadow the width and size fields, so only the assignments below change the
		// stored values.
		int screenWidth = ScreenUtils.getScreenWidth(context);
		int width = screenWidth - dp55;
		int size = width / 5;
		this.size = size;
		this.width = screenWidth;
		notifyDataSetChanged();
	}
	
	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View item = LayoutInflater
				.from(parent.getContext())
				.inflate(R.layout.linear_layout_vertical, parent, false);
		return new ViewHolder(item);
	}
	
	@Override
	public void onBindViewHolder(ViewHolder viewholder, int position) {
		final WeekDayArr weekarr = weekDayArrs.get(position);// 获取日历数据
		// Recycled columns are rebuilt from scratch: the holder keeps only the outer layout, and
		// the header and blocks are inflated again on every bind.
		viewholder.linear_layout_vertical.removeAllViews();
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// 加载日期layout
		params.width = size;
		viewholder.linear_layout_vertical.setLayoutParams(params);
		final ViewHolderDate viewHolderData = new ViewHolderDate();
		// Inflated with no parent, so the fixed dateParams (column width by dp_63) set the header
		// size.
		View localView = LayoutInflater.from(context).inflate(R.layout.class_schedule_item_title, null);
		LinearLayout.LayoutParams dateParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		dateParams.width = size;
		dateParams.height = context.getResources().getDimensionPixelOffset(R.dimen.dp_63);
		viewHolderData.title_item = localView.findViewById(R.id.title_item);
		viewHolderData.title_item.setLayoutParams(dateParams);
		viewHolderData.tv_date = localView.findViewById(R.id.tv_date);
		viewHolderData.tv_day = localView.findViewById(R.id.tv_day);
		viewHolderData.img = localView.findViewById(R.id.img_today);
		viewHolderData.tv_date.setText(weekarr.getDayStr());
		viewHolderData.tv_day.setText(weekarr.getWeekStr());
		viewholder.linear_layout_vertical.addView(localView);
		// 当前天数
		if (schedulData.getCurrentMonth() == weekarr.getMonth() &&
				schedulData.getCurrentDay() == weekarr.getDay()) {
			viewHolderData.img.setVisibility(View.VISIBLE);
			viewHolderData.tv_date.setTextColor(context.getResources().getColor(R.color.colorThem));
			viewHolderData.tv_day.setTextColor(context.getResources().getColor(R.color.colorThem));
			todayViewHolderDate = viewHolderData;
		}
		// The first time through, the selected day comes from schedulData's month and day.
		// Afterward, a day is selected only if it is the same WeekDayArr object as selectSchedul.
		// If no bound day matches, isFirst stays true.
		if (isFirst) {
			if (schedulData.getSelectedMonth() == weekarr.getMonth() &&
					schedulData.getSelectedDay() == weekarr.getDay()) {
				// 这里是第一次，所以给头部添加装饰
				setSelector(viewHolderData, true);
				selectViewHolderData = viewHolderData;
				selectSchedul = weekarr;
				isFirst = false;// 改变后永远不会进这里了
			}
		} else {
			if (weekarr == selectSchedul) {
				setSelector(viewHolderData, true);// 选中的添加装饰
				selectViewHolderData = viewHolderData;
				selectSchedul = weekarr;
			}
		}
		
		
		ViewHolderItem viewHolderItem = new ViewHolderItem();
		View viewItem = LayoutInflater.from(context).inflate(R.layout.linear_layout_vertical_item, null);
		viewHolderItem.columnLayout = viewItem.findViewById(R.id.linear_layout_vertical);
		
		LinearLayout.LayoutParams paramsItem = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		paramsItem.width = size;
		// Every column gets the full day height, so blocks in different columns line up on the
		// same time scale.
		paramsItem.height = totalHeigh;
		viewHolderItem.columnLayout.setLayoutParams(paramsItem);
		viewholder.linear_layout_vertical.addView(viewItem);
		
		
		List<ClassArrs> classArrs = weekarr.getClassArrs();
		if (classArrs != null && classArrs.size() > 0) {
			for (int i = 0; i < classArrs.size(); i++) {
				
				final ClassArrs classArr = classArrs.get(i);
				final DetailViewHolder detailViewHolder = new DetailViewHolder();
				View localdetail = LayoutInflater.from(context).inflate(R.layout.class_schedule_item_detail, null);
				detailViewHolder.lin_check = localdetail.findViewById(R.id.lin_check);
				detailViewHolder.detail_item = localdetail.findViewById(R.id.detail_item);
				detailViewHolder.tv_title = localdetail.findViewById(R.id.tv_title);
				detailViewHolder.tv_content = localdetail.findViewById(R.id.tv_content);
				// 给lin_check设置LayoutParams大小
				LinearLayout.LayoutParams paramsI = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				paramsI.width = size;
				// Height and top margin scale minutes to pixels, multiplying before dividing to
				// keep integer precision. With totalHeigh 1320, totalTime 600 (0800–1800) and a
				// class from 0900 to 1030: height = 1320*90/600 = 198 and topMargin = 1320*60/600
				// = 132.
				paramsI.height = totalHeigh * getTime(classArr.getBeginTime(), classArr.getEndTime()) / totalTime;
				paramsI.topMargin = (totalHeigh * getTime(startTime, classArr.getBeginTime()) / totalTime);
				detailViewHolder.lin_check.setLayoutParams(paramsI);
				detailViewHolder.tv_title.setText(classArr.getClassName());
				// A class state of 0 shows the first label. Any other value shows the second.
				if (classArr.getClassState() == 0) {
					detailViewHolder.tv_content.setText("未考勤");
				} else {
					detailViewHolder.tv_content.setText("已考勤");
				}
				// 设置颜色
				int type = classArr.getCategory_id();
				
				detailViewHolder.detail_item.setBackgroundResource(getColor(type)[1]);
				detailViewHolder.tv_title.setTextColor(ContextCompat.getColor(context, getColor(type)[0]));// 课程名称
				detailViewHolder.tv_content.setTextColor(ContextCompat.getColor(context, getColor(type)[0]));// 课程内容
				viewHolderItem.columnLayout.addView(localdetail);// 添加一个detail
				
				// Matching against the stored class id lets the selected block keep its border
				// whenever its column is rebound.
				if (selectedClassID != null && selectedClassID.equals(classArr.getSchedule_id())) {
					setSelector(detailViewHolder, type, true);
					select_holder = detailViewHolder;
					selectClassArrs = classArr;
				} else {
					setSelector(detailViewHolder, type, false);
				}
				// The old marks are cleared before the fields are replaced. The type passed when
				// deselecting has no effect, because the unselected border always uses category
				// 0's color.
				detailViewHolder.detail_item.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (select_holder != null) {
							setSelector(select_holder, type, false);
						}
						if (selectViewHolderData != null) {
							setSelector(selectViewHolderData, false);
						}
						select_holder = detailViewHolder;
						selectViewHolderData = viewHolderData;
						selectedClassID = classArr.getSchedule_id();
						selectDay = weekarr.getDay();
						selectMonth = weekarr.getMonth();
						selectSchedul = weekarr;
						// selectViewHolderData is already the new header here, so setSelector
						// compares today against the new selection when restoring today's marker.
						setSelector(viewHolderData, true);
						setSelector(detailViewHolder, type, true);
						// position is the adapter position captured when this column was bound,
						// sent together with the tapped class's schedule id.
						EventBus.getDefault().post(new MessageEventForScroll(position, classArr.getSchedule_id()));
					}
				});
				
			}
		}
	}
	
	@Override
	public int getItemCount() {
		return weekDayArrs.size();
	}
	
	private class ViewHolderItem {
		private LinearLayout columnLayout;
	}
	
	private class ViewHolderDate {
		private RelativeLayout title_item;
		private ImageView img;
		private TextView tv_date;
		private TextView tv_day;
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		private LinearLayout linear_layout_vertical;
		
		public ViewHolder(View item) {
			super(item);
			linear_layout_vertical = item.findViewById(R.id.linear_layout_vertical);
		}
	}
	
	/**
	 * Deselecting hides the header's today marker and grays its text. Selecting gives the header
	 * the framed background and black text. Selecting also re-shows today's marker and theme
	 * colors on today's header whenever today is not the selected header, undoing an earlier
	 * deselect of today.
	 */
	private void setSelector(ViewHolderDate holderDate, boolean isSelector) {//时间
		if (isSelector) {
			if (todayViewHolderDate != null && selectViewHolderData != todayViewHolderDate) {
				todayViewHolderDate.img.setVisibility(View.VISIBLE);
				todayViewHolderDate.tv_date.setTextColor(context.getResources().getColor(R.color.colorThem));
				todayViewHolderDate.tv_day.setTextColor(context.getResources().getColor(R.color.colorThem));
			}
			holderDate.title_item.setBackgroundResource(R.mipmap.kuang);
			holderDate.tv_date.setTextColor(context.getResources().getColor(R.color.colorTextBlack1));
			holderDate.tv_day.setTextColor(context.getResources().getColor(R.color.colorTextBlack1));
		} else {
			holderDate.title_item.setBackground(null);
			holderDate.img.setVisibility(View.GONE);
			holderDate.tv_date.setTextColor(context.getResources().getColor(R.color.colorTextGray));
			holderDate.tv_day.setTextColor(context.getResources().getColor(R.color.colorTextGray));
		}
	}
	
	private void setSelector(DetailViewHolder detailViewHolder, int type, boolean isSelector) {//课程信息
		// Requires lin_check's background to be a GradientDrawable; any other drawable throws
		// ClassCastException. The stroke is changed on a mutated copy of that drawable.
		GradientDrawable drawable = (GradientDrawable) detailViewHolder.lin_check.getBackground().mutate();
		
		if (isSelector) {
			// A selected block gets a 2 dp border in its category's stroke color. Otherwise it
			// gets a 1 dp border in category 0's stroke color.
			drawable.setStroke(dp2px(2), ContextCompat.getColor(context, getColor(type)[0]));// 选中所在圆角边框
		} else {
			drawable.setStroke(dp2px(1), ContextCompat.getColor(context, getColor(0)[0]));// 课程所在圆角边框
		}
		detailViewHolder.lin_check.setBackground(drawable);
	}
	
	private class DetailViewHolder {
		private LinearLayout lin_check;
		private LinearLayout detail_item;
		private TextView tv_title;
		private TextView tv_content;
	}
	
	// 根据分钟计算课程长度（clock * 60 + minute）
	private int getTime(int beginTime, int endTime) {
		// Times are HHMM integers. For example, 1300 to 1430 gives 870 - 780 = 90 minutes.
		int num = (endTime / 100 * 60 + endTime % 100) - (beginTime / 100 * 60 + beginTime % 100);
		// If the end is before the begin, the result is negative.
		return num;
	}
	
	private int dp2px(int dp) {
		float density = context.getResources().getDisplayMetrics().density;
		// Adds 0.5 before truncating, so the result rounds to nearest: 2 dp at density 2.75 is 5.5
		// + 0.5 = 6 px.
		return (int) (dp * density + 0.5);
	}
	
	/**
	 * Index 0 is the color id used for borders and text, and index 1 is the block background id. A
	 * type with no case returns both as 0.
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
		}
		return colors;
	}
}
