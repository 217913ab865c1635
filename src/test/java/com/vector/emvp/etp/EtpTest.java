package com.vector.emvp.etp;

import static org.junit.Assert.assertEquals;

import com.vector.emvp.etp.filter.EtpFailFilter;
import com.vector.emvp.etp.filter.EtpFilter;
import com.vector.emvp.etp.filter.EtpRequestFilter;
import com.vector.emvp.etp.filter.EtpResponseFilter;
import com.vector.emvp.etp.filter.EtpSuccessFilter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EtpTest {

    private final List<String> seen = new ArrayList<>();

    @Test
    public void eventsReachHandlersAndOnlyTheMatchingFilters() {
        Etp etp = new Etp();
        etp.addFilter((EtpSuccessFilter) e -> seen.add("success-filter " + e.getEventId()));
        etp.addFilter((EtpFailFilter) e -> seen.add("fail-filter " + e.getEventId()));
        etp.addFilter((EtpResponseFilter) e -> seen.add("response-filter " + e.getEventId()));
        etp.addFilter((EtpRequestFilter) e -> seen.add("request-filter " + e.getEventId()));
        etp.addFilter((EtpFilter) e -> seen.add("any-filter " + e.getEventId()));
        etp.addHandler(new EtpHandler() {
            @Override
            public void request(EtpEvent event) {
                seen.add("request " + event.getBody(String.class));
                etp.success(event, "done");
            }

            @Override
            public void response(EtpEvent event) {
                seen.add((event.isSuccess() ? "success " : "fail ") + event.getBody(String.class));
                if (event.isFail()) {
                    throw new IllegalStateException("boom");
                }
            }
        });
        etp.setErrorHandler((event, e) -> seen.add("error " + event.getEventId() + " " + e.getMessage()));

        etp.request(5, "body");
        etp.fail(EtpEvent.request(6), "bad");

        assertEquals(List.of(
                "request-filter 5", "any-filter 5", "request body",
                "success-filter 5", "response-filter 5", "any-filter 5", "success done",
                "fail-filter 6", "response-filter 6", "any-filter 6", "fail bad", "error 6 boom"), seen);
    }
}
