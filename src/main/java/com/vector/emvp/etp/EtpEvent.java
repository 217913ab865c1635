/*
 * Carries one event's id, status and payload through Etp. Static factories fix the status. Payload
 * objects are stored either by their class in bodies or by integer id in polymorphismBodies.
 * Handlers read them back through the two getBody overloads.
 */
package com.vector.emvp.etp;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 事件实体
 * <p>
 * <p>使用JAVA特性泛型以及反射处理，使用有一定的时间消耗，建议尽量减少Body的数据
 * 数组取值建议使用polymorphismBodies分开放，没必要使用bodies传递自己的数组对象
 * 为了防止多次取相同的值，可以在当前Activity获取后放入当前类的其他class的对象中
 * <p>
 */
public class EtpEvent {

    /**
     * 发送请求
     */
    public static final int EVENT_STATUS_REQUEST = -1;
    /**
     * 响应成功
     */
    public static final int EVENT_STATUS_SUCCESS = 0;
    /**
     * 响应失败
     */
    public static final int EVENT_STATUS_FAIL = 1;
    /**
     * 唯一标示当前事件
     */
    private final int eventId;

    /**
     * 绑定的对象和类型映射
     */
    private final Map<Class<?>, Object> bodies;
    /**
     * 多态数据存在的对象容器
     */
    private final SparseArray<Object> polymorphismBodies;
    /**
     * 当前的事件状态{@link #EVENT_STATUS_FAIL}
     */
    private int status;

    private EtpEvent(int eventId, int status, Object... body) {
        bodies = new HashMap<>();
        polymorphismBodies = new SparseArray<>();

        this.status = status;
        this.eventId = eventId;

        // Any List or Map is stored under the interface key rather than its concrete class, so at
        // most one of each survives. For other types, a later object of the same exact class
        // replaces an earlier one, and nulls are dropped. For example, bodies ("a", "b", new
        // ArrayList()) keep only "b" under String.class and the list under List.class.
        for (Object o : body) {
            if (o != null) {
                if (o instanceof List) {
                    bodies.put(List.class, o);
                } else if (o instanceof Map) {
                    bodies.put(Map.class, o);
                } else {
                    bodies.put(o.getClass(), o);
                }
            }
        }
    }

    public static EtpEvent request(int eventId, Object... body) {
        return new EtpEvent(eventId, EVENT_STATUS_REQUEST, body);
    }

    public static EtpEvent success(int eventId, Object... body) {
        return new EtpEvent(eventId, EVENT_STATUS_SUCCESS, body);
    }

    public static EtpEvent fail(int eventId, Object... body) {
        return new EtpEvent(eventId, EVENT_STATUS_FAIL, body);
    }

    public boolean isSuccess() {
        return status == EVENT_STATUS_SUCCESS;
    }

    public boolean isRequest() {
        return status == EVENT_STATUS_REQUEST;
    }

    public boolean isFail() {
        return status == EVENT_STATUS_FAIL;
    }

    public int getEventId() {
        return eventId;
    }

    public int getStatus() {
        return status;
    }

    public EtpEvent setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * 添加object到bodies,可以添加多个任意不同类型的object到body中
     */
    public EtpEvent addBody(Object... body) {
        if (body == null) {
            return this;
        }
        synchronized (bodies) {
            for (Object o : body) {
                if (o != null) {
                    if (o instanceof List) {
                        bodies.put(List.class, o);
                    } else if (o instanceof Map) {
                        bodies.put(Map.class, o);
                    } else {
                        bodies.put(o.getClass(), o);
                    }
                }
            }
        }
        return this;
    }

    /**
     * 添加object到polymorphismBodies
     */
    public EtpEvent addBody(int id, Object body) {
        if (body == null) {
            return this;
        }
        synchronized (polymorphismBodies) {
            // SparseArray.append falls back to put when the id is not above the last key, so a
            // repeated id replaces the earlier value.
            polymorphismBodies.append(id, body);
        }
        return this;
    }

    /**
     * @param bodyClass 想要获取Body中的class
     * @return 如果有指定返回的对象则返回该对象, 没有则返回null
     */
    public <T> T getBody(Class<T> bodyClass) {
        synchronized (bodies) {
            // An exact class match wins. Otherwise every stored value is checked with isInstance,
            // and the last match in HashMap iteration order is returned, which is unspecified when
            // several match, e.g. when asking for Object.class.
            T value = bodyClass.cast(bodies.get(bodyClass));
            if (value == null) {
                for (Map.Entry<Class<?>, Object> classObjectEntry : bodies.entrySet()) {
                    if (bodyClass.isInstance(classObjectEntry.getValue())) {
                        value = (T) classObjectEntry.getValue();
                    }
                }
            }
            return value;
        }
    }

    /**
     * 取出body中的对象，多态使用的
     */
    public <T> T getBody(int id, Class<T> cls) {
        synchronized (bodies) {
            // cast throws ClassCastException when the stored value is not a cls, and a missing id
            // yields null.
            return cls.cast(polymorphismBodies.get(id));
        }
    }

    public void publish(Etp etp) {
        etp.publishEvent(this);
    }

}
