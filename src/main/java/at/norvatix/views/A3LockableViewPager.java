/*
 * ViewPager that can stop paging in two ways. A locked flag makes it ignore all touch input, and
 * an optional limit blocks leftward swipes once the current page is past a given index.
 * Interception compares each move with the position of the last down event.
 */
package at.norvatix.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class A3LockableViewPager extends ViewPager
{
    public boolean locked = false;

    public boolean enableLockAboveItem;

    public int lockAboveItemIndex;

    public float touchStartX;
    public float touchCurrentX;

    public A3LockableViewPager(Context context)
    {
        super(context);
    }

    public A3LockableViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public boolean isSwipeAllowed()
    {
        if (!this.enableLockAboveItem)
        {
            return true;
        }

        // With lockAboveItemIndex set to 2, pages 0 to 2 may be swiped and page 3 may not.
        return !(getCurrentItem() > this.lockAboveItemIndex);
    }

    public void lock()
    {
        locked = true;
    }

    public void unlock()
    {
        locked = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        float scrollDifferenceX = 0.0f;

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                touchStartX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                touchCurrentX = event.getX();

                // The difference is negative when the finger moved left, the gesture that advances
                // to the next page. Down and other actions leave it at 0, so they are never
                // blocked here.
                scrollDifferenceX = touchCurrentX - touchStartX;
                break;
        }

        if (scrollDifferenceX < 0.0f && !isSwipeAllowed())
        {
            return false;
        }

        if(locked)
        {
            return false;
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (locked)
        {
            // Returning false leaves the event unconsumed, so a locked pager neither pages nor
            // keeps the gesture.
            return false;
        }

        return super.onTouchEvent(event);
    }

    public void setEnableLockAboveItem(boolean enableLockAboveItem)
    {
        this.enableLockAboveItem = enableLockAboveItem;
    }

    public void setLockAboveItem(int lockAboveItemIndex)
    {
        this.lockAboveItemIndex = lockAboveItemIndex;
    }

    public void setLocked(boolean locked)
    {
        this.locked = locked;
    }
}
