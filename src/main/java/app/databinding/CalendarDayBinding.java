/*
 * Binds one calendar day cell. Each of the four typed setters stores a value, sets that value's
 * dirty bit, notifies observers and requests a rebind. executeBindings later turns those values
 * into colors, text and visibility. The pending bits are shared state guarded by synchronizing on
 * the binding, and a pass snapshots and clears them before touching views. Each group of views is
 * updated only when its own bit or the full-rebind bit 0x10 is set, so changing one input leaves
 * the other views untouched.
 */
package app.databinding;

import android.content.res.Resources;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.calendar2.CalendarDay;

public class CalendarDayBinding extends RelativeTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fw.ssoldot.R.id.brands, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView dayText;

    public CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has five slots, but only slot 4 comes from the id map. Slots 0 to 3 are views
        // located by their binding tags, which the constructor clears with setTag(null) once they
        // are captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CalendarDayBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.dayText = (android.widget.TextView) bindings[3];
        this.dayText.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Bit 0x8 only drives the root's click listener in executeBindings.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setIsSelected(int State) {
        // The value is a count, not a flag: zero hides the count text and any other value shows
        // it.
        this.isSelected = State;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setModel(CalendarDay Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setIsClickable(boolean Expanded) {
        // This value picks the day text color on the next pass, under bit 0x1.
        this.isClickable = Expanded;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and then cleared under the lock, so a setter that runs during
        // this pass sets a fresh bit for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals once, so every branch below works from one set of inputs.
        boolean isClickable = this.isClickable;
        int isSelected = this.isSelected;
        CalendarDay model = this.model;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int dayOfMonth = 0;
        int dayTextColor = 0;
        java.lang.String dayCountText = null;
        int dayTextVisibility = 0;
        int titleColor = 0;
        int selectedVisibility = 0;
        java.lang.String dayOfMonthText = null;

        // Mask 0x11 means isClickable changed or a full rebind is due. True gives the dark color
        // and false gives cool gray.
        if ((dirtyFlags & 0x11L) != 0) {
                if (isClickable) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            dayTextColor = isClickable ? getColorFromResource(this.dayText, com.fw.ssoldot.R.color.dark)
                    : getColorFromResource(this.dayText, com.fw.ssoldot.R.color.cool_gray);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            Resources resources = this.dayText.getResources();
            // With isSelected 3, calendar_day_count is formatted with 3 and shown. With 0 it is
            // still formatted, but the view is INVISIBLE and keeps its space in the layout.
            dayCountText = resources.getString(com.fw.ssoldot.R.string.calendar_day_count, Integer.valueOf(isSelected));
            boolean hasState = isSelected != 0;

            if (hasState) {
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
            dayTextVisibility = hasState ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            boolean active;
            boolean selected;
            // A null model falls back to not active and not selected, and dayOfMonth keeps its
            // default of 0, so the hidden title would read "0".
            if (model != null) {
                active = model.isActive();
                dayOfMonth = model.getDayOfMonth();
                selected = model.isSelected();
            }
            else {
                selected = false;
                active = false;
            }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (active) {
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x80L;
                    }
                }

                if ((dirtyFlags & 0x14L) != 0) {
                    if (selected) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
            // Active days get neon_red for the day number and other days get dark. A model with
            // day 7 yields the text "7".
            titleColor = active ? getColorFromResource(this.titleView, com.fw.ssoldot.R.color.neon_red)
                    : getColorFromResource(this.titleView, com.fw.ssoldot.R.color.dark);
            dayOfMonthText = "" + dayOfMonth;
            selectedVisibility = selected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The listener is updated on 0x8 or on a full rebind, and it is passed to
            // setOnClickListener as is, including null.
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The header and the title share one visibility, which is visible only for a selected
            // model.
            this.headerLayout.setVisibility(selectedVisibility);
            this.titleView.setVisibility(selectedVisibility);
            this.titleView.setTextColor(titleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dayOfMonthText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.dayText.setVisibility(dayTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, dayCountText);
        }
        // This is kept separate from the 0x12 block above, so a clickable change recolors dayText
        // without reformatting its text.
        if ((dirtyFlags & 0x11L) != 0) {
            this.dayText.setTextColor(dayTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the full-rebind bit is set. Every mask tested in executeBindings includes 0x10,
            // so all views refresh.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    // dirty flag: 0x1 expanded, 0x2 state, 0x4 model, 0x8 clickListener, 0x10 full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values reach this binding only through the typed setters
        // above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
