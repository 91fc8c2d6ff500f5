/*
 * Lays out the bottom menu entries as a RecyclerView, each with an icon and a label taken from a
 * Model. Every bind sets the entry's container to a quarter of the display width, so four entries
 * together span the screen width. The list and activity are public fields set once in the
 * constructor.
 */
package shiv.squareimage.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import shiv.squareimage.Model.Model;
import shiv.squareimage.R;

public class AdapterBottomLayout extends RecyclerView.Adapter<AdapterBottomLayout.MyViewHolder> {
    public ArrayList<Model> arrayListBottomLayout;
   public Activity activity;
    /**
     * Both are recomputed on each bind and only keep the last values; nothing else reads them.
     */
    int width;
    int divideWidth;

    public AdapterBottomLayout(ArrayList<Model> arrayListBottomLayout, Activity activity) {
        this.arrayListBottomLayout = arrayListBottomLayout;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(activity).inflate(R.layout.custom_bottom_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // layoutBottomIcon is a drawable id and layoutBottomName the label text of the same entry.
        holder.imgBottomLayout.setImageResource(arrayListBottomLayout.get(position).layoutBottomIcon);
        holder.txtBottomLayout.setText(arrayListBottomLayout.get(position).layoutBottomName);
        setLayoutBottomLayoutSize(holder);
    }

    private void setLayoutBottomLayoutSize(MyViewHolder holder) {
        // The display is read again on every bind, so a new width applies to holders bound after
        // it changes.
        Display display = activity.getWindowManager().getDefaultDisplay();
        width = display.getWidth();
        // Integer division: a 1080 px display gives 270 px per entry, and a 1083 px one also gives
        // 270, leaving 3 px unused.
        divideWidth = width / 4;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(divideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only a 25 px top margin; with no side margins the entries sit edge to edge.
        layoutParams.setMargins(0, 25, 0, 0);
        holder.layoutMainBottom.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return arrayListBottomLayout.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_main_bottom)
        RelativeLayout layoutMainBottom;
        @BindView(R.id.img_bottom_layout)
        ImageView imgBottomLayout;
        @BindView(R.id.txt_bottom_layout)
        TextView txtBottomLayout;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
