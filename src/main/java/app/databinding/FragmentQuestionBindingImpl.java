/*
 * Wires the question-screen layout to its binding. The static table numbers twenty-two view ids,
 * and mapBindings fills a 23-slot array from the root. The private constructor casts those slots
 * into the parent's constructor order and keeps slot 0 as the root LinearLayout. The instance then
 * tags the root with itself and marks itself dirty. invalidateAll, hasPendingBindings and
 * executeBindings share one long of dirty flags, and each touches it only while holding this
 * object's lock; executeBindings takes and resets the flags without updating any view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;

public class FragmentQuestionBindingImpl extends FragmentQuestionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow this table, not the parent's parameter order: btn0 is slot 13 but the
     * third view argument, and bt50Joker is slot 22 but the first.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.challenge_question_header_view, 1);
        sViewsWithIds.put(R.id.solo_game_question_header_view, 2);
        sViewsWithIds.put(R.id.vgQuestionContainer, 3);
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.question_card_header, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.layout_question_category, 7);
        sViewsWithIds.put(R.id.iv_question_category, 8);
        sViewsWithIds.put(R.id.tv_question_category, 9);
        sViewsWithIds.put(R.id.tvQuestion, 10);
        sViewsWithIds.put(R.id.layout_answer_cards, 11);
        sViewsWithIds.put(R.id.vwButtons12, 12);
        sViewsWithIds.put(R.id.btn0, 13);
        sViewsWithIds.put(R.id.btn1, 14);
        sViewsWithIds.put(R.id.vwButtons34, 15);
        sViewsWithIds.put(R.id.btn2, 16);
        sViewsWithIds.put(R.id.btn3, 17);
        sViewsWithIds.put(R.id.vgCountDown, 18);
        sViewsWithIds.put(R.id.tvCountDown, 19);
        sViewsWithIds.put(R.id.vgJoker, 20);
        sViewsWithIds.put(R.id.btTimeJoker, 21);
        sViewsWithIds.put(R.id.bt50Joker, 22);
    }

    public final LinearLayout mboundView0;

    /**
     * Starts with every bit set. The constructor overwrites it with 0x1 through invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 23 is the array length: slot 0 for the root plus ids numbered 1 to 22. Adding an id
        // needs a larger count and a matching cast.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalrabex.common.ui.joker.JokerButton) bindings[22]
            , (com.jalrabex.common.ui.joker.JokerButton) bindings[21]
            , (com.jalrabex.ui.game.custom.AnswerButton) bindings[13]
            , (com.jalrabex.ui.game.custom.AnswerButton) bindings[14]
            , (com.jalrabex.ui.game.custom.AnswerButton) bindings[16]
            , (com.jalrabex.ui.game.custom.AnswerButton) bindings[17]
            , (com.jalrabex.ui.game.custom.ChallengeQuestionHeaderView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.jalrabex.ui.game.custom.SoloGameQuestionHeaderView) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Slot 0 holds the root, which must be a LinearLayout for this cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is stored under the dataBinding key so it can be looked up from the root
        // view later, while the plain tag was cleared on the line before.
        root.setTag(R.id.dataBinding, this);
        // Runs last, so whatever requestRebind() reaches already has every view field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, so after construction this returns true until the
        // first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings(){
        long dirtyFlags = 0;
        // Copying and zeroing inside one lock makes the take atomic, so an invalidateAll on
        // another thread cannot be lost between the read and the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

}
