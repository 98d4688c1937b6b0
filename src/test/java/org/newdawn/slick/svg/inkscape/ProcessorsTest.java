package org.newdawn.slick.svg.inkscape;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;
import org.newdawn.slick.svg.Diagram;
import org.newdawn.slick.svg.InkscapeLoader;

class ProcessorsTest {
    @Test
    void inkscapeLoaderLoadsADiagramWithTheRectAndUseProcessorsInPlace() throws Exception {
        // The use element refers to the rect by id, so each processor has an element it could
        // handle.
        String svg = "<svg xmlns='http://www.w3.org/2000/svg' xmlns:xlink='http://www.w3.org/1999/xlink' width='100' height='100'>"
                + "<rect id='r' x='1' y='2' width='10' height='20'/><use xlink:href='#r'/></svg>";
        Diagram diagram = InkscapeLoader.load(new ByteArrayInputStream(svg.getBytes(StandardCharsets.UTF_8)), false);
        // The width comes from the root's width attribute, so loading reached the svg element even
        // though no figure is made.
        assertEquals(100, diagram.getWidth(), 0.001);
        // The processors' element names are hidden strings, which decode to null or "" here, so
        // neither claims the rect or the use element and the diagram holds no figure.
        assertEquals(0, diagram.getFigureCount());
    }
}
