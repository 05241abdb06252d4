package app.core;

// Stand-in for a sheet's nested-scroll connection under the raw name its holder declares it with (a zk4).
public interface k96 extends zk4 {
}
