package com.meldatra.tmyl.bean.request;

/** A page of qualified workers (pageNumber), or the one to bind (userId). */
public class QualifiedWorkerRequest {
    private int pageNumber;
    private String userId;

    /**
     * Both fields are always assigned, so the one not in use holds whatever the caller passed.
     */
    public QualifiedWorkerRequest(int pageNumber, String userId) {
        this.pageNumber = pageNumber;
        this.userId = userId;
    }
}
