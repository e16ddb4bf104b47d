package compose;

import com.model.creative.launcher.widget.ClockFreeStyleBean;
import com.model.creative.launcher.widget.ComposeWidgetReqUtil;
import java.util.ArrayList;
import java.util.HashMap;

public class ComposeCache {
    // the built-in styles, loaded when the class is first used
    public static final ArrayList<ClockFreeStyleBean> items = new ArrayList<>(ComposeWidgetReqUtil.getComposeInternalBeans());
    // the styles the sheet listed from the config, by name
    public static final HashMap<String, ClockFreeStyleBean> listed = new HashMap<>();
}
