/*
 * Shows a list of addresses in a RecyclerView and turns taps on each row into calls on an
 * AddressManager. onBindViewHolder fills a row from the Address at its position. It also stores
 * that position under tag_pos on the row and on its edit, delete and default controls. onClick is
 * registered on all four and reads the tag back to look up the Address. With no manager, taps do
 * nothing, except that delete still opens its confirmation dialog.
 */
package com.RalreRa.JiaZhang.adapter.mall;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.RalreRa.JiaZhang.R;
import com.RalreRa.JiaZhang.model.mall.Address;

import java.util.Collections;
import java.util.List;

public class AddressItemAdapter extends RecyclerView.Adapter<AddressItemAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private AddressManager manager;
    /**
     * Starts as an immutable empty list, so getItemCount returns 0 before setAddresses is called.
     */
    private List<Address> addresses = Collections.emptyList();

    public AddressItemAdapter(Context context, AddressManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public AddressItemAdapter(Context context) {
        this(context, null);
    }

    /**
     * Only swaps the reference and calls no notify method, so rows change when the RecyclerView
     * next rebinds them.
     */
    public void setAddresses(List<Address> addresses) {
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_address_manage_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Address address = addresses.get(position);
        // Joins province, city, region and street with no separator, so parts A, B, C and D show
        // as ABCD; the detail address goes in its own TextView.
        String strAddress = address.getProvince() + address.getCity() + address.getRegion() + address.getStreet();
        holder.tvAddress.setText(strAddress);
        holder.tvDetailAddress.setText(address.getAddress());
        holder.tvName.setText(address.getReceiverName());
        holder.tvNumber.setText(address.getPhoneNumber());
        holder.cbDefault.setChecked(address.isDefaultAddress());
        // The same position tag on all four views lets the single onClick find the Address,
        // whichever of them was tapped.
        holder.btnEdit.setTag(R.id.tag_pos, position);
        holder.btnDelete.setTag(R.id.tag_pos, position);
        holder.cbDefault.setTag(R.id.tag_pos, position);
        holder.itemView.setTag(R.id.tag_pos, position);
        holder.btnEdit.setOnClickListener(this);
        holder.btnDelete.setOnClickListener(this);
        holder.cbDefault.setOnClickListener(this);
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; any id not listed, such as the row itself, falls to
        // default and selects the address.
        switch (v.getId()) {
            case R.id.btn_edit:
                if (manager != null) {
                    manager.editAddress(addresses.get((Integer) v.getTag(R.id.tag_pos)));
                }
                break;
            case R.id.btn_delete:
                // Deletion waits for the positive button, and the position is read from the tag
                // only when that button is pressed.
                new AlertDialog.Builder(context)
                        .setMessage("确定要删除该地址吗？")
                        .setPositiveButton("删除", (dialog, which) -> {
                            if (manager != null) {
                                manager.deleteAddress(addresses.get((Integer) v.getTag(R.id.tag_pos)));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            // Clicking toggles the box before this runs; the box is set back to the Address's flag
            // only when the row is rebound.
            case R.id.cb_default:
                if (manager != null) {
                    manager.setDefaultAddress(addresses.get((Integer) v.getTag(R.id.tag_pos)));
                }
                break;
            default:
                if (manager != null) {
                    manager.selectAddress(addresses.get((Integer) v.getTag(R.id.tag_pos)));
                }
                break;
        }
    }

    /**
     * Implemented by the host; each method receives the Address at the tapped row's bound
     * position.
     */
    public interface AddressManager {
        void editAddress(Address address);
        void deleteAddress(Address address);
        void setDefaultAddress(Address address);
        void selectAddress(Address address);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the layout
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvAddress;
        private TextView tvDetailAddress;
        private TextView tvName;
        private TextView tvNumber;
        private ImageView btnEdit;
        private TextView btnDelete;
        private CheckBox cbDefault;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDetailAddress = itemView.findViewById(R.id.tv_detail_address);
            tvName = itemView.findViewById(R.id.tv_name);
            tvNumber = itemView.findViewById(R.id.tv_number);
            cbDefault = itemView.findViewById(R.id.cb_default);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
