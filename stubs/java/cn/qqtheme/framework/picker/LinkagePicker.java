/*
 * Stand-in for AndroidPicker's LinkagePicker (cn.qqtheme.framework, not served): three linked wheels
 * fed by a Provider; choosing in one wheel refills the wheels after it from their first row. 确定
 * hands the selected items to the OnLinkageListener.
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.qqtheme.framework.widget.WheelView;

import java.util.List;

public class LinkagePicker<Fst, Snd, Trd> extends WheelPicker {
    protected Provider<Fst, Snd, Trd> provider;
    protected Fst selectedFirstItem;
    protected Snd selectedSecondItem;
    protected Trd selectedThirdItem;
    protected int selectedFirstIndex = 0;
    protected int selectedSecondIndex = 0;
    protected int selectedThirdIndex = 0;
    protected float firstColumnWeight = 1.0f;
    protected float secondColumnWeight = 1.0f;
    protected float thirdColumnWeight = 1.0f;
    private OnLinkageListener<Fst, Snd, Trd> onLinkageListener;

    public LinkagePicker(Activity activity, Provider<Fst, Snd, Trd> provider) {
        super(activity);
        this.provider = provider;
    }

    /**
     * Preselects the rows equal to the given items, each looked up under the row chosen before
     * it; an item not found selects the first row of its wheel.
     */
    public void setSelectedItem(Fst first, Snd second, Trd third) {
        // Rows are found with List.indexOf, so by equals, whereas AndroidPicker takes the first
        // row whose name contains the given item's name; a preset such as AddressPicker's
        // name-only Province therefore matches here only if its equals compares names.
        selectedFirstIndex = Math.max(provider.initFirstData().indexOf(first), 0);
        selectedSecondIndex = Math.max(provider.linkageSecondData(selectedFirstIndex).indexOf(second), 0);
        selectedThirdIndex = provider.isOnlyTwo() ? 0
                : Math.max(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex).indexOf(third), 0);
    }

    public void setOnLinkageListener(OnLinkageListener<Fst, Snd, Trd> listener) {
        this.onLinkageListener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final WheelView firstView = createWheelView();
        final WheelView secondView = createWheelView();
        final WheelView thirdView = createWheelView();
        layout.addView(firstView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, firstColumnWeight));
        layout.addView(secondView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, secondColumnWeight));
        layout.addView(thirdView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, thirdColumnWeight));
        if (provider.isOnlyTwo()) {
            thirdView.setVisibility(View.GONE);
        }

        selectedFirstItem = itemAt(provider.initFirstData(), selectedFirstIndex);
        firstView.setItems(provider.initFirstData(), selectedFirstIndex);
        showSeconds(secondView, thirdView);
        firstView.setOnItemSelectListener(index -> {
            selectedFirstIndex = index;
            selectedFirstItem = itemAt(provider.initFirstData(), index);
            selectedSecondIndex = 0;
            selectedThirdIndex = 0;
            showSeconds(secondView, thirdView);
        });
        secondView.setOnItemSelectListener(index -> {
            selectedSecondIndex = index;
            selectedSecondItem = itemAt(provider.linkageSecondData(selectedFirstIndex), index);
            selectedThirdIndex = 0;
            showThirds(thirdView);
        });
        thirdView.setOnItemSelectListener(index -> {
            selectedThirdIndex = index;
            selectedThirdItem = itemAt(provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex), index);
        });
        return layout;
    }

    private void showSeconds(WheelView secondView, WheelView thirdView) {
        List<Snd> seconds = provider.linkageSecondData(selectedFirstIndex);
        selectedSecondItem = itemAt(seconds, selectedSecondIndex);
        secondView.setItems(seconds, selectedSecondIndex);
        showThirds(thirdView);
    }

    private void showThirds(WheelView thirdView) {
        if (provider.isOnlyTwo()) {
            return;
        }
        List<Trd> thirds = provider.linkageThirdData(selectedFirstIndex, selectedSecondIndex);
        selectedThirdItem = itemAt(thirds, selectedThirdIndex);
        thirdView.setItems(thirds, selectedThirdIndex);
    }

    private static <T> T itemAt(List<T> list, int index) {
        return index < list.size() ? list.get(index) : null;
    }

    @Override
    public void onSubmit() {
        if (onLinkageListener != null) {
            onLinkageListener.onPicked(selectedFirstItem, selectedSecondItem, selectedThirdItem);
        }
    }

    /**
     * Supplies the wheel contents: the first list, and the lists under a chosen first (and second)
     * row.
     */
    public interface Provider<Fst, Snd, Trd> {
        boolean isOnlyTwo();

        List<Fst> initFirstData();

        List<Snd> linkageSecondData(int firstIndex);

        List<Trd> linkageThirdData(int firstIndex, int secondIndex);
    }

    public interface OnLinkageListener<Fst, Snd, Trd> {
        void onPicked(Fst first, Snd second, Trd third);
    }
}
