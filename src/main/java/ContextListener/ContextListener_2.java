package ContextListener;

// listener to an independent interaction: told of new context infos and of each new property
public interface ContextListener_2
{
    public void newContextInfos();
    public void newProperties();
}
