package unnamed;

import java.util.Vector;

import org.apache.xerces.dom3.as.DOMASException;
import org.apache.xerces.xni.XNIException;

/**
 * Schema parser that allows grammar pool to share schemas
 */

public class SchemaParser extends DomParserBase implements SchemaModelBuilder {


    /**
     * Identifiers in the Xerces feature and property namespaces.
     */
    public static final String SCHEMA_FULL_CHECKING_FEATURE =
            "http://apache.org/xml/features/validation/schema-full-checking";
    public static final String ERROR_REPORTER_PROPERTY =
            "http://apache.org/xml/properties/internal/error-reporter";
    public static final String SYMBOL_TABLE_PROPERTY =
            "http://apache.org/xml/properties/internal/symbol-table";
    public static final String ENTITY_MANAGER_PROPERTY =
            "http://apache.org/xml/properties/internal/entity-manager";
    /**
     * Created on demand by parseGrammar and refilled from rootElement before every parse.
     */
    public ComponentTable grammarBucket;
    public SchemaModelTree rootElement;

    public SchemaParser () {
        super( new CachingParserConfiguration() );
    }

    public SchemaParser ( SymbolTable symbolTable ) {
        super( new CachingParserConfiguration( symbolTable ) );

    }

    /**
     * Constructs a schema parser using the specified symbol table and the specified grammar pool.
     *
     * @param symbolTable Symbol table to use
     * @param grammarPool Grammar pool to use
     */
    public SchemaParser ( SymbolTable symbolTable, GrammarPool grammarPool ) {
        super( new CachingParserConfiguration( symbolTable, grammarPool ) );
    }

    /**
     * Constructs a schema parser using the specified configuration.
     *
     * @param configuration Configuration to use
     */
    public SchemaParser ( CachingParserConfiguration configuration ) {
        super( configuration );
    }

    /**
     * Leaves the bucket holding exactly the grammars in the current model tree. Requires
     * grammarBucket to be set, which parseGrammar ensures before calling.
     */
    private void prepareBucket () {
        // clear grammars from the bucket
        grammarBucket.clear();
        // add grammars from the root element
        if ( rootElement != null ) {
            addGrammarsToBucket( rootElement );
        }

    } // prepareBucket()

    @Override
    public void setSchemaModel ( SchemaModel root ) {
        // Throws ClassCastException if any other SchemaModel implementation is passed.
        rootElement = ( SchemaModelTree ) root;
        GrammarPool grammarPool = ( GrammarPool ) configuration.getProperty( "http://apache.org/xml/properties/internal/grammar-pool" );
        // Creates and registers a pool when the configuration has none, so the model's grammars
        // always have a pool to go into.
        if ( grammarPool == null ) {
            grammarPool = new SimpleGrammarPool();
            configuration.setProperty( "http://apache.org/xml/properties/internal/grammar-pool", grammarPool );
        }
        // A null model only ensures that a pool exists; nothing already in the pool is removed.
        if ( rootElement != null ) {
            addGrammarsToPool( rootElement, grammarPool );
        }
    }

    @Override
    public SchemaModel parseUri ( String uri ) throws DOMASException, Exception {
        SchemaInputSource source = new SchemaInputSource( null, uri, null );
        return parseGrammar( source );
    }

    @Override
    public SchemaModel getSchemaModel () {
        return rootElement;
    }

    /**
     * Parses the schema given by the input and returns its model, or null if no grammar was read.
     *
     * @param inputSource The Schema input source to parse.
     * @return The newly constructed model.
     * @throws Exception The exception wrapped by an XNIException raised while parsing, or any other failure.
     */
    @Override
    public SchemaModel parse ( DomInput inputSource ) throws DOMASException, Exception {
        SchemaInputSource source = toInputSource( inputSource );
        try {
            return parseGrammar( source );
        } catch ( XNIException e ) {
            // Rethrows the exception wrapped in the XNIException, or the XNIException itself when it wraps none.
            throw e.getException() != null ? e.getException() : e;
        }

    } // parse(DomInput)


    /**
     * Adds one new child per grammar in the bucket, in the order the bucket's array gives.
     */
    public final void copyGrammarsInto ( SchemaModelTree root, ComponentTable bucket ) {
        org.apache.xerces.impl.xs.a[] grammars = bucket.toArray();
        for ( int i = 0; i < grammars.length; i++ ) {
            SchemaModelTree child = new SchemaModelTree();
            child.setGrammar( grammars[ i ] );
            root.addChild( child );
        }
    }

    /**
     * Depth-first walk. A node without a grammar is skipped, but its children are still visited.
     */
    public final void addGrammarsToBucket ( SchemaModelTree root ) {
        if ( root.getGrammar() != null ) {
            grammarBucket.put( root.getGrammar() );
        }
        for ( int i = 0; i < root.getChildren().size(); i++ ) {
            addGrammarsToBucket( ( SchemaModelTree ) root.getChildren().elementAt( i ) );
        }
    }

    /**
     * Caches each grammar in the tree one at a time under its own grammar type. The recursion
     * depth follows the depth of the tree.
     */
    public final void addGrammarsToPool ( SchemaModelTree root, GrammarPool pool ) {
        org.apache.xerces.impl.xs.a grammar = root.getGrammar();
        // cacheGrammars takes an array, so the single grammar is wrapped in a one-element array.
        Grammar[] grammars = new Grammar[ 1 ];
        grammars[ 0 ] = grammar;
        if ( grammar != null ) {
            pool.cacheGrammars( grammars[ 0 ].getDescription().getGrammarType(), grammars );
        }
        Vector vector = root.getChildren();
        for ( int i = 0; i < vector.size(); i++ ) {
            addGrammarsToPool( ( SchemaModelTree ) vector.elementAt( i ), pool );
        }
    }

    public SchemaModel parseGrammar ( SchemaInputSource source ) throws Exception {
        if ( grammarBucket == null ) {
            grammarBucket = new ComponentTable();
        }
        // The bucket is refilled from the current model first. The new grammar is then added on
        // top, so the returned tree lists the old grammars as well as the new one.
        prepareBucket();
        CachingParserConfiguration config = ( CachingParserConfiguration ) configuration;
        config.beginParse();
        org.apache.xerces.impl.xs.a grammar = config.parseSchema( source );
        config.endParse();

        SchemaModelTree root = null;
        // A null grammar returns null and leaves the bucket holding only the model's grammars.
        if ( grammar != null ) {
            root = new SchemaModelTree();
            grammarBucket.addComponent( grammar, true );
            // The returned root carries no grammar itself; every grammar in the bucket becomes one
            // of its children.
            copyGrammarsInto( root, grammarBucket );
        }
        return root;
    }

} // class SchemaParser
