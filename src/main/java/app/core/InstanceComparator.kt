package app.core

/** Kind 0: the order CastRouteResolver asks the resolver's clients in (the resolver's clientOrder). */
class InstanceComparator(private val resolver: StreamResolver, private val kind: Int) : Comparator<ClientConfig> {
    override fun compare(a: ClientConfig, b: ClientConfig): Int = resolver.clientOrder().compare(a, b)
}
