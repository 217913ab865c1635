/*
 * Carries one integer count of circle badges through a plain getter and setter.
 */
package com.vector.tol.entity;

public class Badge {

    private int circleBadges;

    public int getCircleBadges() {
        return circleBadges;
    }

    public void setCircleBadges(int circleBadges) {
        this.circleBadges = circleBadges;
    }
}
