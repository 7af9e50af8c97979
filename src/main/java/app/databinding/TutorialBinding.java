/*
 * Abstract binding for the fragment_tutorial layout. Its constructor accepts eleven views,
 * including the button, two next arrows, the page indicator and three ViewPagers. It hands the
 * component, root and local field count to ViewDataBinding and keeps seven of these views as final
 * fields. Callers get an instance from inflate and page through the tutorial using the pagers and
 * indicator.
 */
package app.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalrabex.jalrabex.R;
import com.jalrabex.ui.login.LinePageIndicator;

import android.databinding.DataBindingUtil;

public abstract class TutorialBinding extends ViewDataBinding {

    /**
     * Parameter order here is not alphabetical. A subclass must pass views in exactly this
     * sequence, and since three ViewPager slots share a type, a swap would compile but tie
     * vpTutorialOne, vpTutorialTwo or vpTutorialThree to the wrong pager.
     */
    public TutorialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button
        , ImageView ivNext1
        , ImageView ivNext2
        , LinearLayout llEarnLikePro
        , LinePageIndicator pageIndicator
        , ImageView tutorialImage
        , ViewPager vpTutorialOne
        , LinearLayout llTutorialTwo
        , ImageView vpTutorialTwoAvatar
        , ViewPager vpTutorialTwo
        , ViewPager vpTutorialThree
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.ivNext1 = ivNext1;
        this.ivNext2 = ivNext2;
        this.pageIndicator = pageIndicator;
        this.vpTutorialOne = vpTutorialOne;
        this.vpTutorialTwo = vpTutorialTwo;
        this.vpTutorialThree = vpTutorialThree;
    }

    //holder view variables
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView ivNext1;
    @NonNull
    public final ImageView ivNext2;
    @NonNull
    public final LinePageIndicator pageIndicator;
    @NonNull
    public final ViewPager vpTutorialOne;
    @NonNull
    public final ViewPager vpTutorialTwo;
    @NonNull
    public final ViewPager vpTutorialThree;

    /**
     * Inflates fragment_tutorial with the default binding component. The result is cast to this
     * abstract type, which holds only when the layout's binding is this class.
     */
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (TutorialBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
