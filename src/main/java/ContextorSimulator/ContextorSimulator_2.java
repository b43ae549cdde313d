package ContextorSimulator;

// the context a widget has been configured for (its contexter property)
public class ContextorSimulator_2
{
}
