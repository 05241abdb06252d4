package app.core;

/**
 * Each concrete subclass has to supply its SourceTarget.
 */
public abstract class BaseSource2 extends BaseModel
{
    public abstract SourceTarget getTarget();
}
