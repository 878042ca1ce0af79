/*
 * Checks that DataBindingUtil inflates the guide layout into ActivityGuideBinding with its view
 * fields filled in.
 */
package cn.alrevan.smarthome.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.alrevan.smarthome.R;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** The layout's root tag leads DataBindingUtil, through the mapper, to its binding class. */
    @Test
    public void inflatesLayoutIntoItsBinding() {
        ActivityGuideBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.activity_guide, null, false);
        assertNotNull(binding.viewPager);
        // The startBtn field holds the view whose id is start_btn, so each field is tied to its
        // view id.
        assertEquals(R.id.start_btn, binding.startBtn.getId());
    }
}
