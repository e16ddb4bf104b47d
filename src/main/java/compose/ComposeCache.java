package compose;

import com.model.creative.launcher.widget.ClockFreeStyleBean;
import com.model.creative.launcher.widget.ComposeWidgetReqUtil;
import java.util.ArrayList;

public class ComposeCache {
    // the built-in styles, loaded when the class is first used
    public static final ArrayList<ClockFreeStyleBean> items = new ArrayList<>(ComposeWidgetReqUtil.getComposeInternalBeans());
}
