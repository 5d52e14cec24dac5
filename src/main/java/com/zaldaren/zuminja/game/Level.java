/*
 * Holds the layout of one track of a level: its launcher point, ball total, path, death zones and
 * pipe and bridge markers.
 */
package com.zaldaren.zuminja.game;

public class Level {
    Point[] deathZones;
    Point launcherPoint;
    int ballsTotal;
    Path path;
    int pipeIndex;
    Point pipePoint;
    int bridgeIndex;
    Point bridgePoint;

    public Level(Point launcherPoint, int ballsTotal, Path path,
                 Point[] deathZones, int pipeIndex, Point pipePoint,
                 int bridgeIndex, Point bridgePoint) {
        this.deathZones = deathZones;
        this.launcherPoint = launcherPoint;
        this.ballsTotal = ballsTotal;
        this.path = path;
        this.pipeIndex = pipeIndex;
        this.pipePoint = pipePoint;
        this.bridgeIndex = bridgeIndex;
        this.bridgePoint = bridgePoint;
    }

    /**
     * Each zone is a Point whose x and y are the inclusive start and end of a currentX range. The
     * array must hold a null after the last zone, where the scan stops. With zones (100,150) then
     * null, 150 is inside and 151 is not.
     */
    public boolean isInDeathZone(double currentX) {
        for (int i = 0; deathZones[i] != null; i++) {
            if (currentX >= (deathZones[i]).x && currentX <= (deathZones[i]).y) {
                return true;
            }
        }
        return false;
    }

    public Point getLauncherPoint() {
        return launcherPoint;
    }

    public void setLauncherPoint(Point launcherPoint) {
        this.launcherPoint = launcherPoint;
    }

    public int getBallsTotal() {
        return ballsTotal;
    }

    public void setBallsTotal(int ballsTotal) {
        this.ballsTotal = ballsTotal;
    }

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getPipeIndex() {
        return pipeIndex;
    }

    public Point getPipePoint() {
        return pipePoint;
    }

    public int getBridgeIndex() {
        return bridgeIndex;
    }

    public Point getBridgePoint() {
        return bridgePoint;
    }
}
