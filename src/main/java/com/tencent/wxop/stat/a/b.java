/*
 * Custom-event record that writes an event id, an optional duration and either an argument array
 * or a key-value object into JSON. The constructor stores the id in a params holder. Callers may
 * set the duration through a(long) and fill params through b() before a(JSONObject) writes the
 * fields. When no array is set, common properties registered for the event id are merged into the
 * key-value object at write time.
 */
package com.tencent.wxop.stat.a;

import android.content.Context;

import com.tencent.wxop.stat.StatServiceImpl;
import com.tencent.wxop.stat.StatSpecifyReportedInfo;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于统计自定义事件
 */
public class b extends e {

    protected c_2 params;

    /**
     * 用户自己设置的时长，默认为-1，大于0时才上报。
     */
    private long duration;

    /**
     * 自定义事件
     * 
     * @param context 上下文对象
     * @param eventId 事件的id。
     */
    public b(Context context, int stat_sr, String eventId, StatSpecifyReportedInfo specifyReportedInfo) {
        super(context, stat_sr, specifyReportedInfo);

        params = new c_2();
        this.params.a = eventId;
        this.duration = -1L;
    }

    /**
     * 将该事件的公共键值对合并到kv参数中
     */
    private void fillCommonProperties() {
        String eventId = params.a;
        if (eventId != null) {
            Properties properties = StatServiceImpl.getCommonKeyValueForKVEvent(eventId);
            if ((properties != null) && (properties.size() > 0)) {
                // A missing or empty kv object is replaced by the common properties as a whole.
                // Otherwise each entry is put into it, overwriting any key of the same name.
                if (params.c == null || params.c.length() == 0) {
                    params.c = new JSONObject(properties);
                } else {
                    for (Map.Entry<Object, Object> entry : properties.entrySet()) {
                        try {
                            params.c.put(entry.getKey().toString(), entry.getValue());
                        } catch (JSONException e) {
                            // A failed put is printed and skipped, so the remaining entries are
                            // still merged.
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public f a() {
        return f.CUSTOM;
    }

    public void a(long pDuration) {
        duration = pDuration;
    }

    @Override
    public boolean a(JSONObject jsonobject) throws JSONException {
        jsonobject.put("ei", params.a);
        if (duration > 0)
            jsonobject.put("du", duration);

        // The argument array takes precedence. When params.b is set, neither kv nor the common
        // properties are written.
        if (params.b == null) {
            fillCommonProperties();
            jsonobject.put("kv", params.c);
        } else {
            jsonobject.put("ar", params.b);
        }

        // Always returns true once every put succeeds. A failing put throws JSONException instead.
        return true;
    }

    public c_2 b()
    {
        return params;
    }
}
