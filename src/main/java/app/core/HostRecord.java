package app.core;

/** The record of one host that an EntryProcessor works through. */
public class HostRecord {
}
