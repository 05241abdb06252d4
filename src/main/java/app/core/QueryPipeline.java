/*
 * A query pipeline: an ordered list of stages over a StreamRepository's database that can be
 * turned into a PipelineProto or applied to a list of inputs. toProto, equals, toString and
 * applyStages read the stages through a lazy value computed by a ComputeTask over this pipeline,
 * so they all see the same list. hashCode hashes the stages list passed in, and equals compares
 * the source database and the computed stage lists.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class QueryPipeline {

    public final StreamRepository source;
    public final QueryOptions options;
    public final ArrayList stages;
    /**
     * Computes the stage list on first access and keeps the result for later getStages calls.
     */
    public final LazyValue stagesLazy;

    public QueryPipeline(StreamRepository source, QueryOptions options, ArrayList stages, DefaultMarker marker) {
        this.source = source;
        this.options = options;
        this.stages = stages;
        ComputeTask computeTask = new ComputeTask(this, (byte) 24);
        this.stagesLazy = new LazyValue(computeTask);
    }

    public final List getStages() {
        return (List) this.stagesLazy.getValue();
    }

    public final PipelineProto toProto() {
        MessageBuilder builder = PipelineProto.newBuilder();
        MessageBuilder stagesBuilder = StagesProto.newBuilder();
        Iterable pipelineStages = getStages();
        // Each stage becomes a StageProto with its name, the arguments from createRequest(options)
        // and its options, and the protos keep the order of the stages.
        Collection stageProtos = new ArrayList(CollectionUtils.sizeOrDefault(pipelineStages, 10));
        for (Object item : pipelineStages) {
            DataSourceFactory dataSourceStage = (DataSourceFactory) item;
            dataSourceStage.getClass();
            String name = dataSourceStage.name;
            ValueList arguments = dataSourceStage.createRequest(options);
            // This getClass() only checks for null: a stage with a null type throws before its
            // proto is built.
            dataSourceStage.type.getClass();
            MessageBuilder it = StageProto.newBuilder();
            it.ensureMutable();
            StageProto stageProto = (StageProto) it.instance;
            stageProto.setName(name);
            Iterator it2 = arguments.iterator();
            while (it2.hasNext()) {
                ProtoValue planToProto = (ProtoValue) it2.next();
                it.ensureMutable();
                StageProto stageProto2 = (StageProto) it.instance;
                stageProto2.addArgument(planToProto);
            }
            // Copies each stage option into the builder through a method reference to putOptions,
            // which takes a String key and a Value.
            StageBuilders.forEachOption(dataSourceStage.options, new MethodRef(2, it, StageOptions.class, "putOptions", "putOptions(Ljava/lang/String;Lcom/google/firestore/v1/Value;)Lcom/google/firestore/v1/Pipeline$Stage$Builder;", 8, (byte) 4));
            StageProto build = (StageProto) it.build();
            stageProtos.add(build);
        }
        List protoList = (List) stageProtos;
        List stageList = protoList;
        stagesBuilder.ensureMutable();
        StagesProto stagesProto = (StagesProto) stagesBuilder.instance;
        // All stage protos go into one StagesProto, which becomes the pipeline's stages field.
        stagesProto.addAllStages(stageList);
        StagesProto stages = (StagesProto) stagesBuilder.build();
        builder.ensureMutable();
        PipelineProto pipelineProto = (PipelineProto) builder.instance;
        pipelineProto.setStages(stages);
        PipelineProto build2 = (PipelineProto) builder.build();
        return build2;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality compares only the source database and the computed stages; options play no
        // part.
        return other instanceof QueryPipeline && this.source.database.equals(((QueryPipeline) other).source.database) && Equality.equalsNullSafe(getStages(), ((QueryPipeline) other).getStages());
    }

    public int hashCode() {
        // Adds the hash of the stages list to 31 times the database hash.
        return this.stages.hashCode() + (this.source.database.hashCode() * 31);
    }

    public String toString() {
        // Joins the string forms of the stages with "|".
        return ListUtils.joinToString(getStages(), "|", null, null, new DelayRequest((byte) 9), 30);
    }

    /**
     * Feeds the inputs through the stages in order, so each stage's output is the next stage's
     * input, and all stages share one StageContext. With no stages the inputs come back unchanged.
     */
    public final List applyStages(List inputs) {
        StageContext stageContext = new StageContext(this);
        List outputs = inputs;
        Iterator it = getStages().iterator();
        while (it.hasNext()) {
            DataSourceFactory queryFactory = (DataSourceFactory) it.next();
            outputs = queryFactory.transform(stageContext, outputs);
        }
        return outputs;
    }
}
